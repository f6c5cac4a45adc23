/*
 * Shows the help layout without a title bar; back closes it.
 */
package com.prirara.color;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.app.magiccolor.R;

public class YBC_Help extends Activity {

    /** Called when the activity is first created. */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //无标题
        setContentView(R.layout.my_help);

    }

    public void back(View v) {

        finish();
    }

}
