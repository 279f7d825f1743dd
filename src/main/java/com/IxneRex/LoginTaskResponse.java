/*
 * Login callback that delivers either the account list or an error message.
 */
package com.IxneRex;

import java.util.ArrayList;

public interface LoginTaskResponse {

    void onLoginSuccess(ArrayList<UserAccountModel> arrayList);

    void onLoginFailed(String error);
}
