package com.IxneRex.im.players;

import af.ResponseBody;

import android.content.pm.PackageInfo;

import com.google.rpc.context.AttributeContextProto$1;

import app.player.AppConstants;

import java.io.IOException;

import l8.LoginService;

import app.backup.Encryptor;

import org.json.JSONException;
import org.json.JSONObject;

import ph.ApiCall;
import ph.ApiCallback;
import ph.ApiResponse;

import logging.Logger;

class PlayerInfoCallback implements ApiCallback<ResponseBody> {
    final boolean isEpisode;
    final PackageInfo packageInfo;
    final boolean playExternal;
    final PlayerActivity activity;

    PlayerInfoCallback(PlayerActivity activity, boolean isEpisode, PackageInfo packageInfo, boolean playExternal) {
        this.activity = activity;
        this.isEpisode = isEpisode;
        this.packageInfo = packageInfo;
        this.playExternal = playExternal;
    }

    @Override
    public void onResponse(ApiCall<ResponseBody> call, ApiResponse<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                ResponseBody responseBody = response.body();
                String str = responseBody.getBody();
                Logger.log(AttributeContextProto$1.b(6, "") + str);
                JSONObject jSONObject = new JSONObject(str);
                this.activity.showTitle(AttributeContextProto$1.b(46, "") + jSONObject.optJSONObject(AttributeContextProto$1.b(6, "")).optString(AttributeContextProto$1.b(140, ""), ""));
                this.activity.showSubtitle(jSONObject.optJSONObject(AttributeContextProto$1.b(270, "")).optString(AttributeContextProto$1.b(186, ""), ""));
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(AttributeContextProto$1.b(3, ""));
                stringBuilder.append(this.activity.nextEpisodeTitle);
                Logger.log(stringBuilder.toString());
                String valueOf = String.valueOf(System.currentTimeMillis() / 1000);
                PlayerActivity activity3 = this.activity;
                LoginService loginService = activity3.loginService;
                String str2 = activity3.apiUser;
                String str3 = activity3.apiPassword;
                String str4 = activity3.apiAction;
                String str5 = activity3.contentId;
                activity3.setInfoCall(loginService.login(str2, str3, str4, str5, Encryptor.encrypt(activity3.tokenSource, activity3.tokenSalt, AppConstants.tokenKey), valueOf));
                this.activity.requestManager.submit(new PlayerServerCall(this));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(ApiCall<ResponseBody> call, Throwable th) {
    }
}
