/*
 * Builds a game, makes a tutorial for the first level the current screen, clicks the button with
 * id 1001, and checks that the game then shows a GameScreen.
 */
package de.dravilix.bombdisarm.screens;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.MyButtonDefault;
import de.dravilix.bombdisarm.levels.MyLevel__001;

import org.junit.Test;

public class TutorialScreenTest extends GdxTest
{
    @Test
    public void GoStartsTheGameWhenTheAdStandInLetsIt()
    {
        BombDisarm game = StartGame();
        TutorialScreen tutorial = new TutorialScreen(game, new MyLevel__001(game), false);
        // The tutorial must be current before the click, so the later check can see a screen
        // change.
        game.setScreen(tutorial);

        // 1001 is the GO button's id
        tutorial.onButtonClicked(new MyButtonDefault(1001, new Texture(Gdx.files.internal("main/button_start.png"))));

        // Passes only if the click replaced the tutorial with a GameScreen.
        assertTrue(game.getScreen() instanceof GameScreen);
    }
}
