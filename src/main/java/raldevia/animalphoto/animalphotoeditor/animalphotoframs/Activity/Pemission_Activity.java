/*
 * A full-screen screen whose button stores a true flag under "permission_deone" in the private
 * "Permissions" preferences, then opens Applist_Activity and finishes. Back presses are ignored,
 * so the button is this screen's way forward.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;

public class Pemission_Activity extends AppCompatActivity {
    public Button doneButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pemission_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = getSharedPreferences("Permissions", MODE_PRIVATE);
        // The editor is created once here and reused by the click handler below.
        prefsEditor = prefs.edit();

        doneButton = findViewById(R.id.permission_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code that reads this flag must use this exact key spelling.
                prefsEditor.putBoolean("permission_deone", true);
                prefsEditor.commit();
                prefsEditor.apply();
                startActivity(new Intent(Pemission_Activity.this, Applist_Activity.class));
                // Finishing removes this screen from the back stack, so pressing back in
                // Applist_Activity does not return here.
                finish();
            }
        });
    }

    /**
     * The empty body swallows the back press instead of closing the activity.
     */
    @Override
    public void onBackPressed() {

    }
}
