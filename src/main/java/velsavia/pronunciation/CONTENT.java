/*
 * Shows the content layout and, when its back button is pressed, opens another screen through an
 * intent action string.
 */
package velsavia.pronunciation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class CONTENT extends Activity {

	ImageButton btnContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		addButtonListener();

	}

	private void addButtonListener() {

		btnContent = findViewById(R.id.contentBack);

		btnContent.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// This activity is not finished here, so it stays on the back stack. If no
				// activity handles this action, startActivity throws ActivityNotFoundException.
				startActivity(new Intent(
						"sampledev.pronunciation.PronunciationmadeeasyActivity"));
			}
		});

	}
}
