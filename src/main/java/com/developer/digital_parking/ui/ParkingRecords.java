package com.developer.digital_parking.ui;

import android.os.Handler;
import android.os.Looper;

import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of parking records from api/parking_records.php. The body ({kind, ...}) is sent as the
 * "request" query parameter; loaded() gets the answer's "response" object, with "records",
 * "total", "more" (and, for the wallet, "balance"). A new load() drops the one still in flight,
 * and nothing is delivered after cancel().
 */
public class ParkingRecords {
    private final Handler main = new Handler(Looper.getMainLooper());
    private Call<ResponseBody> call;

    public interface Result {
        void loaded(JSONObject data);

        void failed(String message);
    }

    public void load(JSONObject request, Result result) {
        start(RestAdapter.getAdapter().parkingRecords(params(request)), result);
    }

    public void cancel() {
        if (call != null) call.cancel();
    }

    static Map<String, String> params(JSONObject request) {
        Map<String, String> map = new HashMap<>();
        map.put("request", request.toString());
        return map;
    }

    void start(Call<ResponseBody> next, Result result) {
        cancel();
        call = next;
        next.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                JSONObject data = null;
                String message;
                try {
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    data = new JSONObject(body.string()).optJSONObject("response");
                    message = data == null ? "Unexpected answer from the server."
                            : data.optString("message", "Request failed.");
                } catch (Exception e) {
                    message = "Server error " + response.code() + ".";
                }
                boolean ok = data != null && data.optInt("error_code") == ApiUrls.Sucess;
                JSONObject answer = data;
                String error = message;
                deliver(next, () -> {
                    if (ok) result.loaded(answer);
                    else result.failed(error);
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                String message = t.getMessage() != null ? t.getMessage() : "Could not reach the server.";
                deliver(next, () -> result.failed(message));
            }
        });
    }

    /**
     * Runs on the main thread, and only for the latest call that was not cancelled.
     */
    private void deliver(Call<ResponseBody> which, Runnable action) {
        main.post(() -> {
            if (which == call && !which.isCanceled()) action.run();
        });
    }
}
