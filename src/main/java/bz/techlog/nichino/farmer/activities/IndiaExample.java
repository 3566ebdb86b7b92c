package bz.techlog.nichino.farmer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

/**
 * Screen whose close button opens MainActivity, forwarding any notification extras it was started
 * with.
 */
public class IndiaExample extends BaseActivity {
    @BindView(R.id.btn_Close_Form)
    Button btnClose;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_india_example);
    }

    @OnClick(R.id.btn_Close_Form)
    public void onClose() {
        startMainScreen();
    }

    private void startMainScreen() {
        SharedPreferencesUtil.getDeviceId(this);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        Bundle extras = getIntent().getExtras();
        // Forward the notification payload to the main screen
        if (extras != null && extras.getString("notiId") != null) {
            Log.d("TAG22", "startMainScreen");
            String notiId = extras.getString("notiId");
            intent.putExtra("notiId", notiId);
            // notiId is matched case-insensitively. ps_01 forwards message, link and required (as a
            // boolean read from a string). ps_03 forwards id. Other values forward only notiId,
            // which is already set above.
            switch (notiId.toLowerCase()) {
                case "ps_01":
                    String message = extras.getString("message");
                    String link = extras.getString("link");
                    // "required" arrives as a string; a missing value gives false.
                    Boolean required = Boolean.parseBoolean(extras.getString("required"));
                    intent.putExtra("message", message);
                    intent.putExtra("link", link);
                    intent.putExtra("required", required);
                    break;
                case "ps_03":
                    intent.putExtra("id", extras.getString("id"));
                    break;
                case "ps_07":
                    intent.putExtra("notiId", notiId);
                    break;
                default:
                    break;
            }
        }
        startActivity(intent);
        // Finishing keeps back navigation from MainActivity from returning here.
        finish();
    }
}
