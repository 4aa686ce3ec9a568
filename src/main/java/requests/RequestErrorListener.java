package requests;

import com.android.volley.VolleyLog;

import app.network.RequestFinishedListener;

/** The pack-list requests' error listener: it logs the failure. */
public class RequestErrorListener implements RequestFinishedListener {
    @Override
    public void onFinished() {
        VolleyLog.d("Error: the request failed");
    }
}
