/*
 * Plays the touch module for five rounds the way the paper describes. Shown reads the word on any
 * part by matching its diffuse texture offsets against an atlas. Answer reads the title from the
 * Keyword part, takes that title's row of PRIORITIES and picks the first word in the row that some
 * button shows. The test presses a wrong button once, then presses the computed answer each round,
 * recomputing it after every correct press, and expects the fifth correct press to solve the
 * module.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import org.junit.Test;

public class MyModelTouchTest extends GdxTest
{
    /**
     * A button's number is its index in this list, so Answer's result picks a part id from it; the
     * list is not in the numeric order of the names.
     */
    private static final String[] BUTTONS = {"Cube.001_part1", "Cube.002_part1", "Cube.004_part1", "Cube.003_part1",
            "Cube.005_part1", "Cube.006_part1"};

    // the paper's table: for each title word, the button words by priority
    private static final int[][] PRIORITIES = {
            {3, 20, 9, 17, 7, 8, 5, 11, 10, 6, 4, 2, 18, 13, 1, 16, 14, 15, 0, 19, 12},
            {11, 6, 18, 5, 13, 0, 19, 2, 9, 12, 4, 16, 17, 14, 7, 15, 10, 3, 20, 8, 1},
            {8, 1, 17, 12, 3, 15, 19, 0, 10, 20, 11, 13, 16, 9, 18, 2, 4, 6, 14, 5, 7},
            {6, 11, 9, 15, 19, 7, 2, 18, 1, 12, 3, 13, 16, 5, 8, 4, 17, 14, 20, 10, 0},
            {10, 0, 16, 5, 9, 3, 15, 1, 4, 18, 7, 2, 14, 17, 12, 19, 11, 8, 20, 6, 13},
            {20, 13, 4, 15, 5, 12, 18, 19, 3, 16, 7, 1, 11, 9, 0, 8, 2, 14, 17, 6, 10},
            {16, 20, 0, 11, 8, 14, 12, 1, 17, 13, 15, 2, 5, 3, 6, 4, 19, 18, 7, 9, 10},
            {20, 16, 19, 13, 15, 5, 18, 7, 12, 3, 10, 11, 1, 0, 4, 17, 2, 9, 6, 8, 14},
            {7, 14, 13, 20, 12, 10, 18, 15, 17, 8, 9, 19, 16, 6, 2, 5, 0, 3, 4, 11, 1},
            {11, 12, 8, 1, 10, 13, 20, 17, 5, 3, 4, 0, 2, 14, 15, 9, 6, 18, 19, 16, 7},
            {12, 13, 2, 15, 4, 10, 14, 9, 0, 11, 7, 8, 16, 19, 18, 1, 6, 17, 3, 5, 20},
            {7, 6, 16, 9, 17, 11, 13, 5, 14, 3, 12, 1, 10, 4, 8, 15, 20, 19, 0, 2, 18},
            {18, 2, 7, 11, 15, 13, 0, 9, 20, 3, 5, 17, 8, 1, 10, 14, 12, 6, 16, 19, 4},
            {13, 0, 17, 20, 9, 11, 2, 5, 16, 15, 6, 3, 8, 18, 12, 10, 1, 7, 14, 4, 19},
            {5, 13, 0, 2, 18, 3, 8, 19, 7, 10, 14, 15, 17, 20, 9, 6, 12, 11, 16, 4, 1},
            {17, 6, 8, 19, 3, 12, 16, 1, 11, 5, 15, 10, 18, 9, 13, 20, 0, 4, 2, 14, 7},
            {6, 18, 8, 2, 1, 17, 4, 5, 7, 10, 15, 0, 14, 9, 3, 12, 16, 19, 13, 11, 20},
            {0, 12, 9, 13, 1, 2, 4, 11, 6, 17, 19, 16, 20, 3, 14, 10, 5, 18, 8, 7, 15},
            {1, 17, 4, 2, 9, 3, 14, 19, 11, 7, 8, 12, 6, 10, 13, 0, 15, 16, 5, 18, 20},
            {11, 0, 8, 4, 14, 1, 15, 13, 2, 7, 18, 10, 20, 5, 19, 6, 9, 16, 12, 17, 3},
            {4, 13, 12, 1, 14, 20, 17, 9, 0, 19, 18, 5, 10, 8, 11, 15, 2, 6, 3, 16, 7}};

    /** The word a part of the module shows, as the player reads it. */
    private static int Shown(MyModelTouch touch, String partId, Array<AtlasRegion> words)
    {
        TextureAttribute shown = null;
        // Each part whose id matches overwrites the texture found so far, so the last match
        // counts.
        for (Node node : touch.mInstance.nodes)
        {
            for (NodePart part : node.parts)
            {
                if (part.meshPart.id.equals(partId))
                {
                    shown = part.material.get(TextureAttribute.class, TextureAttribute.Diffuse);
                }
            }
        }
        // A word's number is its region's index in the atlas that is passed in. Titles and button
        // words come from different atlases, which is why the atlas is a parameter.
        for (int i = 0; i < words.size; i++)
        {
            if (words.get(i).getU() == shown.offsetU && words.get(i).getV() == shown.offsetV)
            {
                return i;
            }
        }
        throw new AssertionError(partId + " shows no word");
    }

    /** The button whose word comes first in the title's row of the table. */
    private static int Answer(MyModelTouch touch)
    {
        // The title's region index in titles.atlas selects the row, and the row's entries are
        // region indices in buttons.atlas, best first.
        int[] row = PRIORITIES[Shown(touch, "Keyword", new TextureAtlas(Gdx.files.internal("module_touch/titles.atlas")).getRegions())];
        Array<AtlasRegion> words = new TextureAtlas(Gdx.files.internal("module_touch/buttons.atlas")).getRegions();
        // Words are tried in priority order and the first one that any button shows wins. For
        // example, if no button shows 3 but button 2 shows 20, a row that begins 3, 20 gives
        // button 2.
        for (int word : row)
        {
            for (int button = 0; button < BUTTONS.length; button++)
            {
                if (Shown(touch, BUTTONS[button], words) == word)
                {
                    return button;
                }
            }
        }
        // Reached only if none of the six buttons shows any word in the row.
        throw new AssertionError("no button shows a word of the row");
    }

    @Test
    public void TheTitlesFirstWordInFiveRoundsSolvesIt()
    {
        BombDisarm game = StartGame();
        GameProps props = new GameProps();
        MyModelTouch touch = LoadModel(game, new MyModelTouch(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));

        int answer = Answer(touch);
        // (answer + 1) % 6 is always a different button; for example, answer 5 gives button 0, and
        // pressing it must be an error.
        assertEquals(MyModel.ACTION_ERROR, touch.Action(Mesh(touch, BUTTONS[(answer + 1) % BUTTONS.length]), props));
        // In rounds 1 to 4 a correct press is expected to be ignored, and the answer is then read
        // afresh from what the module now shows. Round 1 reuses the answer computed before the
        // wrong press, so the test depends on a wrong press leaving the shown words as they were.
        for (int round = 1; round < 5; round++)
        {
            assertEquals("round " + round, MyModel.ACTION_IGNORE, touch.Action(Mesh(touch, BUTTONS[answer]), props));
            answer = Answer(touch);
        }
        // This is the fifth correct press in all, and it solves the module.
        assertEquals(MyModel.ACTION_SOLVED, touch.Action(Mesh(touch, BUTTONS[answer]), props));
        assertTrue(touch.IsSolved());
        assertEquals("a solved module ignores the buttons", MyModel.ACTION_IGNORE, touch.Action(Mesh(touch, BUTTONS[answer]), props));
    }
}
