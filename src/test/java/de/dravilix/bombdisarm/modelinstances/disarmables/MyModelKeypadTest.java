/*
 * Checks the keypad module by reading its secret digits through Field on mCorrectDigits and typing
 * them with the digit meshes and the check mesh. One case types the code and expects a solve, then
 * expects the solved keypad to ignore further keys. The other types a wrong four-digit code six
 * times and expects five silent rejections, then a mistake, and then a solve with the right code,
 * which shows the display is cleared after each check.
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

public class MyModelKeypadTest extends GdxTest
{
    /**
     * Indexed by digit: DIGIT_KEYS[d] is the mesh that types d, so DIGIT_KEYS[0] is Mesh.001_part1
     * and DIGIT_KEYS[9] is Mesh.003_part1.
     */
    private static final String[] DIGIT_KEYS = {"Mesh.001_part1", "Mesh.011_part1", "Mesh.010_part1", "Mesh.009_part1",
            "Mesh.006_part1", "Mesh.007_part1", "Mesh.008_part1", "Mesh.005_part1", "Mesh.004_part1", "Mesh.003_part1"};
    private static final String CHECK = "Mesh.002_part1";

    private static MyModelKeypad NewKeypad(BombDisarm game, GameProps props)
    {
        return LoadModel(game, new MyModelKeypad(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
    }

    /**
     * The answers of the digit presses are discarded; only the check press is returned, so a wrong
     * code shows up only in that value.
     */
    private static int Enter(MyModelKeypad keypad, GameProps props, int... digits)
    {
        for (int digit : digits)
        {
            keypad.Action(Mesh(keypad, DIGIT_KEYS[digit]), props);
        }
        return keypad.Action(Mesh(keypad, CHECK), props);
    }

    @Test
    public void TheFingerprintedCodeSolvesIt()
    {
        BombDisarm game = StartGame();
        GameProps props = new GameProps();
        MyModelKeypad keypad = NewKeypad(game, props);
        int[] code = Field(keypad, "mCorrectDigits");

        assertEquals(MyModel.ACTION_SOLVED, Enter(keypad, props, code[0], code[1], code[2]));
        assertTrue(keypad.IsSolved());
        assertEquals("a solved keypad ignores keys", MyModel.ACTION_IGNORE, Enter(keypad, props, code[0]));
    }

    @Test
    public void EverySixthWrongCodeIsAMistake()
    {
        BombDisarm game = StartGame();
        GameProps props = new GameProps();
        MyModelKeypad keypad = NewKeypad(game, props);
        int[] code = Field(keypad, "mCorrectDigits");

        for (int attempt = 1; attempt < 6; attempt++)
        {
            // The reversed code with its first digit repeated has four digits, so it cannot match
            // the three correct digits even when digits repeat.
            assertEquals(MyModel.ACTION_IGNORE, Enter(keypad, props, code[2], code[1], code[0], code[0]));
        }
        assertEquals(MyModel.ACTION_ERROR, Enter(keypad, props, code[2], code[1], code[0], code[0]));
        assertEquals("the display was cleared", MyModel.ACTION_SOLVED, Enter(keypad, props, code[0], code[1], code[2]));
    }
}
