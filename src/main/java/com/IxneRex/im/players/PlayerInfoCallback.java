/*
 * Handles the reply to a player info request. On a successful HTTP response it logs the body,
 * parses it as JSON, and passes title and subtitle fields from two nested objects to the activity.
 * It then builds a login call from the activity's credentials, a seconds timestamp and an
 * encrypted token, and stores it with setInfoCall. Finally it submits a PlayerServerCall wrapping
 * this callback to the activity's requestManager. Unsuccessful responses and network failures are
 * ignored.
 */
package com.IxneRex.im.players;

import okhttp3.ResponseBody;

import android.content.pm.PackageInfo;

import com.google.rpc.context.AttributeContextProto$1;

import app.player.AppConstants;

import java.io.IOException;

import l8.LoginService;

import app.backup.Encryptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.Logger;

class PlayerInfoCallback implements Callback<ResponseBody> {
    final boolean autoPlay;
    final PackageInfo packageInfo;
    final boolean isEpisodeSubtitle;
    final PlayerActivity playerActivity;

    PlayerInfoCallback(PlayerActivity activity, boolean isEpisode, PackageInfo packageInfo, boolean playExternal) {
        this.playerActivity = activity;
        this.autoPlay = isEpisode;
        this.packageInfo = packageInfo;
        this.isEpisodeSubtitle = playExternal;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                ResponseBody responseBody = response.body();
                // string() consumes the body and may throw IOException, which is caught below.
                String str = responseBody.string();
                Logger.log(AttributeContextProto$1.b(6, "") + str);
                JSONObject jSONObject = new JSONObject(str);
                // getJSONObject throws JSONException when the nested object is missing, which
                // skips every later step, including the follow-up call. optString falls back to an
                // empty string for a missing field.
                this.playerActivity.showTitle(AttributeContextProto$1.b(46, "") + jSONObject.getJSONObject(AttributeContextProto$1.b(6, "")).optString(AttributeContextProto$1.b(140, ""), ""));
                this.playerActivity.showSubtitle(jSONObject.getJSONObject(AttributeContextProto$1.b(270, "")).optString(AttributeContextProto$1.b(186, ""), ""));
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(AttributeContextProto$1.b(3, ""));
                stringBuilder.append(this.playerActivity.nextEpisodeTitle);
                Logger.log(stringBuilder.toString());
                // Whole seconds since the epoch, for example 12345 ms gives "12".
                String valueOf = String.valueOf(System.currentTimeMillis() / 1000);
                PlayerActivity activity3 = this.playerActivity;
                LoginService loginService = activity3.loginService;
                String str2 = activity3.apiUser;
                String str3 = activity3.apiPassword;
                String str4 = activity3.apiAction;
                String str5 = activity3.contentId;
                activity3.setInfoCall(loginService.login(str2, str3, str4, str5, Encryptor.encrypt(activity3.tokenSource, activity3.tokenSalt, AppConstants.tokenKey), valueOf));
                // The request is submitted only after setInfoCall has stored the new call.
                this.playerActivity.requestManager.submit(new PlayerServerCall(this));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
    }
}
