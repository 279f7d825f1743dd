/*
 * Public activity type that inherits everything from PlayerActivity2 unchanged.
 */
package com.IxneRex.im;

import app.player.PlayerActivity2;

public class MainActivity extends PlayerActivity2{
}
