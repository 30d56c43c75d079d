// Stand-in for the game's main activity (the game is a host program, not here): like a game, it
// calls the loader's hook in onCreate.
package com.example.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.selnoVio.VigameLoader;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView screen = new TextView(this);
		screen.setText("game");
		screen.setGravity(Gravity.CENTER);
		setContentView(screen);
		VigameLoader.activityOnCreate(this);
	}
}
