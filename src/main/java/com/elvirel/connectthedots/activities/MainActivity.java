/*
 * Loads a remote configuration from Firebase Realtime Database and then opens GameplayActivity.
 * onCreate sets up OneSignal, and if the network is up it calls getDatafromfirebaseshow; otherwise
 * it calls tryagainShow. The database callback copies the values of every child of the config node
 * into the shared GlobalClass, then calls openStartActivity. That method picks one banner and
 * starts gameplay after a delay. When the network is down, a non-cancelable dialog loops back
 * through tryagainShow until a check succeeds.
 */
package com.elvirel.connectthedots.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.elvirel.connectthedots.R;
import com.elvirel.connectthedots.util.GlobalClass;
import com.elvirel.connectthedots.util.NetworkStatus;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;

import java.util.Date;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    /**
     * Root reference of the default database, set in onCreate; every read starts from a child path
     * under it.
     */
    DatabaseReference ShowRef;
    private Date currentDate;
    private ProgressBar spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Logs verbose output to logcat and shows no visual log alerts; initWithContext runs
        // before setAppId.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        this.spinner = findViewById(R.id.MainprogressBar);
        this.ShowRef = FirebaseDatabase.getInstance().getReference();
        // Offline at launch, nothing is fetched; tryagainShow shows the retry dialog instead.
        if (NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
            getDatafromfirebaseshow();
        } else {
            this.spinner.setVisibility(View.GONE);
            tryagainShow();
        }
        // Sticky immersive mode: a swipe shows the navigation bar only for a moment.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void getDatafromfirebaseshow() {
        // The listener fires once with the current data and again after every change to this node,
        // rerunning the copy loop and openStartActivity each time.
        this.ShowRef.child("GlobalGameObjectConnectTheDotsV3").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child writes the same GlobalClass fields, so the last child iterated
                // decides the final values.
                for (DataSnapshot config : dataSnapshot.getChildren()) {
                    GlobalClass globalClass = (GlobalClass) MainActivity.this.getApplicationContext();
                    // Each named child must hold a value: getValue() returns null for an absent
                    // child, and calling toString() on null throws.
                    globalClass.setUbshow(config.child("ubshow").getValue().toString());
                    globalClass.setUishow(config.child("uishow").getValue().toString());
                    globalClass.setGbshow(config.child("gbshow").getValue().toString());
                    globalClass.setGishow(config.child("gishow").getValue().toString());
                    globalClass.setVbshow(config.child("vbshow").getValue().toString());
                    globalClass.setVishow(config.child("vishow").getValue().toString());
                    globalClass.setIbshow(config.child("ibshow").getValue().toString());
                    globalClass.setIishow(config.child("iishow").getValue().toString());
                    globalClass.setAbshow(config.child("abshow").getValue().toString());
                    globalClass.setAishow(config.child("aishow").getValue().toString());
                    globalClass.setGameurl(config.child("gameurl").getValue().toString());
                    globalClass.setGamebanneradshow(config.child("gamebanneradshow").getValue().toString());
                    globalClass.setGamebanneradposition(config.child("gamebanneradposition").getValue().toString());
                    globalClass.setBannerstr(config.child("bannerstr").getValue().toString());
                    // Stores the hash of the raw value: a Long 3 gives 3, while the String "3"
                    // gives 51.
                    globalClass.setVn(config.child("vn").getValue().hashCode());
                    globalClass.setFirstlayout(config.child("firstlayout").getValue().toString());
                }
                // Runs even when the node has no children; the GlobalClass fields then keep
                // whatever they held before.
                MainActivity.this.openStartActivity();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Rechecks the network; online, it picks a banner and starts gameplay after one second;
     * offline, it shows the retry dialog.
     */
    private void openStartActivity() {
        if (NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
            GlobalClass globalClass = (GlobalClass) getApplicationContext();
            // For "a,b,c" split gives 3 entries and nextInt(3) yields 0 to 2, picking one
            // uniformly; trailing empty entries are dropped by split.
            String[] banners = globalClass.getBannerstr().split(",");
            globalClass.setRandombanner(banners[new Random().nextInt(banners.length)]);
            final Intent intent = new Intent(this, GameplayActivity.class);
            // Posts to the main looper so startActivity runs on the UI thread one second later.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MainActivity.this.startGameplay(intent);
                }
            }, 1000L);
            return;
        }
        // Same non-cancelable retry dialog as in tryagainShow; its button calls tryagainShow.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Internet not available, Check your internet connectivity and try again");
        builder.setCancelable(false);
        builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Retries before dismissing, so a failed check opens a fresh dialog.
                MainActivity.this.tryagainShow();
                dialogInterface.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The positive button only exists after show(), so this must follow dialog.show().
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(layoutParams);
    }

    private void startGameplay(Intent intent) {
        startActivity(intent);
    }

    /**
     * Online, shows the spinner and fetches again; offline, hides the spinner and shows a dialog
     * whose button calls this method again.
     */
    private void tryagainShow() {
        if (NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
            this.spinner.setVisibility(View.VISIBLE);
            // Each successful retry adds another listener to the same node.
            getDatafromfirebaseshow();
            return;
        }
        this.spinner.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Internet not available, Check your internet connectivity and try again");
        builder.setCancelable(false);
        builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                MainActivity.this.tryagainShow();
                dialogInterface.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(layoutParams);
    }
}
