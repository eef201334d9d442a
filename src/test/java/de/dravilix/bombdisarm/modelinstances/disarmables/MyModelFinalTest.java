/*
 * Checks the final module end to end: a game is started, the module is loaded with fresh props,
 * and one press on its single mesh must solve it. A second press on the solved module must then be
 * ignored, so solving is a state the module never leaves.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import org.junit.Test;

public class MyModelFinalTest extends GdxTest
{
    @Test
    public void TheButtonSolvesItOnce()
    {
        BombDisarm game = StartGame();
        GameProps props = new GameProps();
        MyModelFinal last = LoadModel(game, new MyModelFinal(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));

        assertEquals(MyModel.ACTION_SOLVED, last.Action(Mesh(last, "Mesh_part1"), props));
        assertTrue(last.IsSolved());
        assertEquals("a solved module ignores the button", MyModel.ACTION_IGNORE, last.Action(Mesh(last, "Mesh_part1"), props));
    }
}
