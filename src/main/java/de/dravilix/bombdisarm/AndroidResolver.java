package de.dravilix.bombdisarm;

/**
 * Platform services that the game asks for: full screen, ads and billing.
 */
public interface AndroidResolver
{
    void MakeFullscreen();

    // shows an ad; 0 or less: the level may start
    int ShowAdMob();

    // asks the store for the level pack; true only on a paid answer
    boolean PurchaseLevelPack1();
}
