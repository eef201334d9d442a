/*
 * Tests for BombDisarm, each starting the game through StartGame. They check that settings saved
 * by one instance load in a fresh one, that the level pack unlocks only on a true resolver answer,
 * and that the rating prompt keeps to its interval and to the rated flag. DeleteSave removes the
 * settings file after each test, so no saved state carries into the next.
 */
package de.dravilix.bombdisarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import de.dravilix.bombdisarm.data.LevelData;
import de.dravilix.bombdisarm.desktop.DesktopResolver;
import de.dravilix.bombdisarm.screens.StartScreen;

import org.junit.After;
import org.junit.Test;

public class BombDisarmTest extends GdxTest
{
    @After
    public void DeleteSave()
    {
        Gdx.files.local(BombDisarm.SETTINGS_FILE).delete();
    }

    @Test
    public void SettingsSurviveARestart()
    {
        BombDisarm game = StartGame();
        assertTrue(game.getScreen() instanceof StartScreen);
        game.mSettings.mSoundOn = 0;
        game.mSettings.mLanguageSuffix = "de";
        // Level 0 is marked solved, and after the reload GetLastSolved is expected to return 1.
        game.mSettings.mLevelData[0].mStatus = LevelData.STATUS_SOLVED;
        game.mSettings.mLevelData[0].mTimeEnd = 42;
        game.mSettings.mPushedButtons = 7;
        game.Save();

        // A new instance runs create(), which re-reads the file written by Save, just as a restart
        // would.
        BombDisarm restarted = new BombDisarm(new DesktopResolver());
        restarted.create();

        assertEquals(0, restarted.mSettings.mSoundOn);
        assertEquals("de", restarted.mSettings.mLanguageSuffix);
        assertEquals(LevelData.STATUS_SOLVED, restarted.mSettings.mLevelData[0].mStatus);
        assertEquals(42, restarted.mSettings.mLevelData[0].mTimeEnd);
        assertEquals(7, restarted.mSettings.mPushedButtons);
        assertEquals(1, restarted.mSettings.GetLastSolved());
    }

    @Test
    public void PurchaseStaysUnpaidWithTheStandIn()
    {
        BombDisarm game = StartGame();
        // DesktopResolver answers false here, so the pack must stay locked.
        game.StartPurchaseLevelPack1();
        assertFalse(game.mSettings.mLevelPack1);
    }

    @Test
    public void PurchaseUnlocksOnAPaidAnswer()
    {
        BombDisarm game = StartGame();
        // The anonymous subclass overrides only the purchase answer, to produce a paid result.
        game.mAndroidResolver = new DesktopResolver()
        {
            @Override
            public boolean PurchaseLevelPack1()
            {
                return true;
            }
        };
        game.StartPurchaseLevelPack1();
        assertTrue(game.mSettings.mLevelPack1);
    }

    @Test
    public void AskForRatingOnlyWhenDueAndNotRated()
    {
        BombDisarm game = StartGame();
        // Expects the settings of a fresh start not to be due for a rating yet.
        assertFalse("just installed", game.CheckAskForRating());

        // A check date of zero lies far in the past, so the interval has passed. The true call
        // stamps the current time, which makes the next call false.
        game.mSettings.mRatingLastCheckDate = 0;
        assertTrue("a few days later", game.CheckAskForRating());
        assertFalse("asked a moment ago", game.CheckAskForRating());

        game.mSettings.mRatingLastCheckDate = 0;
        // The date is due again, so only mRatingDone can block the prompt here.
        game.mSettings.mRatingDone = 1;
        assertFalse("already rated", game.CheckAskForRating());
    }
}
