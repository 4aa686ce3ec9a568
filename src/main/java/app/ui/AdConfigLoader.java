/*
 * Parses a JSON configuration response. It copies ad unit ids and a service flag into static
 * AdManager fields, then adds promoted entries from the "data" array to
 * MainActivity.selectedMedia. One object acts as both the response parser and the request
 * completion listener. onFinished hides the loading layout, while onJsonLoaded shows or hides it
 * from the service flag once the list is filled.
 */
package app.ui;

import android.view.View;

import com.quatanix.anniversaryvideo.Activity.MainActivity;
import com.quatanix.anniversaryvideo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.internal.AdManager;
import app.model.Details;
import app.network.RequestFinishedListener;
import app.network.ResponseParser;

public final class AdConfigLoader implements ResponseParser, RequestFinishedListener {
    public final MainActivity activity;

    public AdConfigLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        this.activity.findViewById(R.id.layoutlod).setVisibility(View.GONE);
    }

    // Reads the ad unit ids and the list of promoted apps from the config response.
    @Override
    public final void onJsonLoaded(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // Each optional key overwrites its static field only when present; an absent key
            // leaves whatever value the field already held.
            if (obj.has("adname")) {
                AdManager.adName = obj.getString("adname");
            }
            if (obj.has("isstart")) {
                obj.getString("isstart");
            }
            if (obj.has("isfirst")) {
                obj.getString("isfirst");
            }
            if (obj.has("isservice")) {
                AdManager.isService = obj.getString("isservice");
            }
            if (obj.has("interstitial")) {
                AdManager.interstitialId = obj.getString("interstitial");
            }
            if (obj.has("banner")) {
                AdManager.bannerId = obj.getString("banner");
            }
            if (obj.has("rewarded")) {
                AdManager.rewardedId = obj.getString("rewarded");
            }
            if (obj.has("appopen")) {
                AdManager.appOpenId = obj.getString("appopen");
            }
            if (obj.has("native")) {
                AdManager.nativeId = obj.getString("native");
            }
            // getJSONArray throws when "data" is missing, which skips the whole list and the
            // layout update; the ad fields set above stay changed.
            JSONArray data = obj.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                Details model = new Details();
                JSONObject item = data.getJSONObject(i);
                // All four keys are required per item; a missing one throws mid-loop, keeping
                // items already added and dropping the rest.
                String name = item.getString("name_url");
                String Ima = item.getString("img_url");
                String Lin = item.getString("link_url");
                String Des = item.getString("description");
                model.url = Ima;
                model.label = name;
                model.token = Lin;
                model.extra = Des;
                // Entries whose link contains this app's own package name are not listed.
                if (!Lin.contains(this.activity.getPackageName())) {
                    MainActivity.selectedMedia.add(model);
                }
            }
            // Only when the flag is "true" in any letter case is the adapter refreshed and the
            // loading layout shown; any other value hides the layout without a refresh.
            if (AdManager.isService.equalsIgnoreCase("true")) {
                this.activity.mediaAdapter.notifyDataSetChanged();
                this.activity.findViewById(R.id.layoutlod).setVisibility(View.VISIBLE);
                return;
            }
            this.activity.findViewById(R.id.layoutlod).setVisibility(View.GONE);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
