// Stand-in for the phone's ad and billing services on the desktop:
// no full-screen switch (the window is the game's whole screen), no ad, and billing always answers unpaid.
package de.dravilix.bombdisarm.desktop;

import de.dravilix.bombdisarm.AndroidResolver;

public class DesktopResolver implements AndroidResolver
{
    @Override
    public void MakeFullscreen()
    {
    }

    @Override
    public int ShowAdMob()
    {
        return 0;
    }

    @Override
    public boolean PurchaseLevelPack1()
    {
        return false;
    }
}
