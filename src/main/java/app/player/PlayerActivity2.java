package app.player;

import androidx.fragment.app.FragmentActivity;

// The main activity's base: the home that hosts the app's screens (com.IxneRex.im.MainActivity extends it).
public class PlayerActivity2 extends FragmentActivity {
}
