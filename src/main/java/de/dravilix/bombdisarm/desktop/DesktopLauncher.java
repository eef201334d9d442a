/*
 * Starts the game on the desktop in a 1280 x 720 window titled "Bomb Disarm", passing a new
 * DesktopResolver to the BombDisarm constructor for the platform services.
 */
package de.dravilix.bombdisarm.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import de.dravilix.bombdisarm.BombDisarm;

public class DesktopLauncher
{
    public static void main(String[] args)
    {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Bomb Disarm");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new BombDisarm(new DesktopResolver()), config);
    }
}
