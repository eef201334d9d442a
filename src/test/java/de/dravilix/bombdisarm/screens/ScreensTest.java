/*
 * Walks every menu screen through the game to check resource handling and layout. It compares
 * texture counts before and after visiting all the screens, checks viewport size after a resize,
 * and checks that button pixmaps are disposed on page turns, on selection and on screen changes.
 * It also checks the title image after switching the language. Private fields are read by name
 * through Field, and the saved settings are deleted after each test.
 */
package de.dravilix.bombdisarm.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.MyButton;
import de.dravilix.bombdisarm.levels.MyLevel__001;

import org.junit.After;
import org.junit.Test;

public class ScreensTest extends GdxTest
{
    /**
     * Deleting the local settings file after each test keeps saved state from reaching the next.
     */
    @After
    public void DeleteSave()
    {
        Gdx.files.local(BombDisarm.SETTINGS_FILE).delete();
    }

    private static Screen[] EveryMenuScreen(BombDisarm game)
    {
        // StartScreen comes last, so a walk through this array ends on a start screen, which the
        // texture test relies on.
        return new Screen[] {new LevelScreen(game, null), new TutorialScreen(game, new MyLevel__001(game), false),
                new UpgradeScreen(game), new AchievementScreen(game, AchievementScreen.LAST_MAIN),
                new SettingsScreen(game), new RatingScreen(game), new StartScreen(game)};
    }

    @Test
    public void LeavingAScreenFreesWhatItBuilt()
    {
        BombDisarm game = StartGame();
        // Managed textures are counted on the screen the game opens on. After all seven screens
        // the count must be back where it was, so each screen must free the textures it built once
        // it is left.
        int textures = Texture.getNumManagedTextures();
        for (Screen screen : EveryMenuScreen(game))
        {
            game.setScreen(screen);
        }
        assertEquals("back on a start screen, as many textures as on the first", textures, Texture.getNumManagedTextures());
    }

    @Test
    public void AResizedScreenMapsTheWholeWindow()
    {
        BombDisarm game = StartGame();
        for (Screen screen : EveryMenuScreen(game))
        {
            game.setScreen(screen);
            // resize is called by hand after setScreen, and the viewport read back must span the
            // whole 640 by 480 window; the class name in the message tells which screen failed.
            screen.resize(640, 480);
            ScreenViewport viewport = Field(screen, "mViewport");
            assertEquals(screen.getClass().getSimpleName(), 640, viewport.getScreenWidth());
            assertEquals(screen.getClass().getSimpleName(), 480, viewport.getScreenHeight());
        }
    }

    @Test
    public void ButtonsFreeTheImagesTheyReplaceAndLeave()
    {
        BombDisarm game = StartGame();
        LevelScreen levels = new LevelScreen(game, null);
        game.setScreen(levels);
        // Button 0 of the first page; its current pixmap is kept so it can be checked after the
        // page turns.
        MyButton level = ((MyButton[]) Field(levels, "mLevelButton"))[0];
        Pixmap firstPage = Field(level, "mPixmap");
        // Paging right must dispose the old image of the button it redraws.
        levels.onButtonClicked((MyButton) Field(levels, "mRightButton"));
        assertTrue("the next page frees the old image", firstPage.isDisposed());

        AchievementScreen achievements = new AchievementScreen(game, AchievementScreen.LAST_LEVEL);
        game.setScreen(achievements);
        // The button's pixmaps are read again here, and leaving the level screen must have
        // disposed both the image and the lock image.
        assertTrue("the level screen freed its buttons", ((Pixmap) Field(level, "mPixmap")).isDisposed());
        assertTrue(((Pixmap) Field(level, "mLockPixmap")).isDisposed());
        MyButton achievement = ((MyButton[]) Field(achievements, "mAchievementButton"))[0];
        Pixmap unselected = Field(achievement, "mPixmap");
        // Selecting an achievement swaps its image: the unselected one is disposed, and the new
        // one stays live.
        achievements.onButtonClicked(achievement);
        assertTrue("selecting frees the old image", unselected.isDisposed());
        assertFalse(((Pixmap) Field(achievement, "mPixmap")).isDisposed());
    }

    @Test
    public void TheLanguageButtonShowsTheSettingsInTheNewLanguage()
    {
        BombDisarm game = StartGame();
        // English is set first, so one click on the language button is expected to switch to
        // German.
        game.mSettings.mLanguageSuffix = "en";
        SettingsScreen settings = new SettingsScreen(game);
        game.setScreen(settings);
        settings.onButtonClicked((MyButton) Field(settings, "mLangButton"));

        assertEquals("de", game.mSettings.mLanguageSuffix);
        Pixmap german = new Pixmap(Gdx.files.internal("main/text_settings_de.png"));
        // The title is read from whatever screen is current after the click, so the check holds
        // whether the click rebuilt the screen or redrew it in place; ByteBuffer.equals compares
        // the remaining pixel bytes.
        Pixmap title = Field(Field(game.getScreen(), "mTitle"), "mPixmap");
        assertTrue("the title shows the German image", german.getPixels().equals(title.getPixels()));
    }
}
