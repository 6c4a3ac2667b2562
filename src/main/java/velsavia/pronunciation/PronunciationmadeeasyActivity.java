/*
 * Shows the main layout and wires its About Us image button so that a tap starts the CONTENT
 * activity.
 */
package velsavia.pronunciation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class PronunciationmadeeasyActivity extends Activity {

	ImageButton btnAboutUs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// This must run after setContentView, because the button lookup searches the layout set
		// there; called earlier, it would get null and setting the listener would throw.
		addButtonListener();

	}

	private void addButtonListener() {

		btnAboutUs = findViewById(R.id.AboutUs);

		btnAboutUs.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(PronunciationmadeeasyActivity.this,
						CONTENT.class));
			}
		});

	}
}
