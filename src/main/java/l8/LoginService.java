package l8;

import okhttp3.ResponseBody;
import retrofit2.Call;

// The stream server's sign-in, as the player asks it before a stream (its endpoint and parameter names are hidden in
// this source).
public interface LoginService {
    Call<ResponseBody> login(String user, String password, String action, String content, String token, String time);
}
