/*
 * Inflates a layout with one start control; tapping it opens MainActivity and closes this screen,
 * and the platform's default back handling does the rest.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;

/**
 * Screen after the permission gate: its start control opens the home screen (which
 * starts a new one on back); back leaves the app.
 */
public class Applist_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applist_);
        findViewById(R.id.home_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Applist_Activity.this, MainActivity.class));
                // Finishing right after the start keeps this screen off the back stack, so back
                // from the home screen does not land here again.
                finish();
            }
        });
    }
}
