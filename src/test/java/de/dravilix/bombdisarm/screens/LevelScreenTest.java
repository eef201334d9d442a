/*
 * Checks that handing a finished game's LevelData to a new LevelScreen records it in the settings.
 * It checks that the next level is unlocked only on a solve, that the better of two results is
 * kept, and that the result survives a restart of the game, which reads the saved settings back.
 */
package de.dravilix.bombdisarm.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.LevelData;

import org.junit.After;
import org.junit.Test;

public class LevelScreenTest extends GdxTest
{
    /**
     * Removing the local settings file after each test keeps one test's saved results out of the
     * next.
     */
    @After
    public void DeleteSave()
    {
        Gdx.files.local(BombDisarm.SETTINGS_FILE).delete();
    }

    // the result as GameScreen hands it on at the end of a game
    private static LevelData Result(int number, int status, int mistakes, int timeEnd)
    {
        // Level 1 sits at index 0 of mLevelData, and the start time is fixed at 180 in every
        // result, so only status, mistakes and end time vary.
        LevelData data = new LevelData(number, 1);
        data.mTimeEnd = timeEnd;
        data.mTimeStart = 180;
        data.mMistrails = mistakes;
        data.mStatus = status;
        return data;
    }

    @Test
    public void GameResultLandsInTheSavedSettings()
    {
        BombDisarm game = StartGame();

        game.setScreen(new LevelScreen(game, Result(1, LevelData.STATUS_FAILED, 3, 100)));
        assertEquals(LevelData.STATUS_FAILED, game.mSettings.mLevelData[0].mStatus);
        assertTrue(game.mSettings.mLevelData[1].mLocked);

        game.setScreen(new LevelScreen(game, Result(1, LevelData.STATUS_SOLVED, 0, 100)));
        // A solve with no mistakes and an end time of 100 is expected to earn three medals.
        assertEquals(3, game.mSettings.mLevelData[0].GetNrMedals());
        assertFalse("level 2 unlocked", game.mSettings.mLevelData[1].mLocked);

        // A fail with 3 mistakes and an end time of 0 is worse on every count, so the stored solve
        // stays.
        game.setScreen(new LevelScreen(game, Result(1, LevelData.STATUS_FAILED, 3, 0)));
        assertEquals("a worse result does not replace", 3, game.mSettings.mLevelData[0].GetNrMedals());

        // A second game built on the same resolver reads the settings back from the file, so these
        // values show that the solve, not the later fail, was saved.
        BombDisarm restarted = new BombDisarm(game.mAndroidResolver);
        restarted.create();
        assertEquals(LevelData.STATUS_SOLVED, restarted.mSettings.mLevelData[0].mStatus);
        assertEquals(100, restarted.mSettings.mLevelData[0].mTimeEnd);
    }
}
