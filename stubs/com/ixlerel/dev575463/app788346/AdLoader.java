// Stand-in for the ad service's banner loader (an outside service, not rebuilt here): it puts a
// plain placeholder banner into the layout it is handed, in place of any earlier one.
package com.ixlerel.dev575463.app788346;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdLoader {
    private AdLoader() {
    }

    public static void loadBanner(Activity activity, LinearLayout layout, AdConfig.Placement placement) {
        TextView banner = new TextView(activity);
        banner.setText("Ad: " + placement);
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        layout.removeAllViews();
        layout.addView(banner, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
