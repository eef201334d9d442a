/*
 * Checks the wire-cutting module against the paper's six rule lines. Wires reads the visible wires
 * top to bottom as colour letters taken from their materials. Rule applies the lines in order and
 * names both the line and the wire to cut. Aim casts a ray through a wire's node the way a click
 * would, giving the mesh that Action takes. AssertLineSolves rebuilds modules until a wanted line
 * is the first to apply, so every line is checked at least once.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.Arrays;

import org.junit.Test;

public class MyModelWirecutTest extends GdxTest
{
    /** The paper's wire colours red, blue, yellow, white and green, as RGBA. */
    private static final String[] COLOURS = {"cf0000ff", "0040cfff", "e0d000ff", "f0f0f0ff", "00a040ff"};
    /**
     * Same order as COLOURS: the letter at index i names the colour at index i.
     */
    private static final String LETTERS = "RBYWG";

    /**
     * Each call builds and loads another module into the same game.
     */
    private static MyModelWirecut NewWirecut(BombDisarm game, GameProps props)
    {
        return LoadModel(game, new MyModelWirecut(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
    }

    /** The node that holds the mesh part of wire 0..5 (top to bottom). */
    private static Node Wire(MyModelWirecut wirecut, int wire)
    {
        // Wire parts are matched by id, ignoring case, on the number wire + 1, so wire 0 is
        // Wire1_part1.
        for (Node node : wirecut.mInstance.nodes)
        {
            for (NodePart part : node.parts)
            {
                if (part.meshPart.id.equalsIgnoreCase("Wire" + (wire + 1) + "_part1"))
                {
                    return node;
                }
            }
        }
        throw new AssertionError("no wire " + wire);
    }

    /** The wires shown, top to bottom, as colour letters R, B, Y, W, G. */
    private static String Wires(MyModelWirecut wirecut)
    {
        StringBuilder wires = new StringBuilder();
        // Wires are read from the top until the first one whose part is disabled, so a module with
        // 4 wires gives a 4-letter string.
        for (int i = 0; i < 6 && Wire(wirecut, i).parts.get(0).enabled; i++)
        {
            Color color = wirecut.mInstance.getMaterial("Wire" + (i + 1)).get(ColorAttribute.class, ColorAttribute.Diffuse).color;
            // Color.toString gives eight hex digits, RRGGBBAA, so the material colour must match
            // an entry of COLOURS exactly; for example, cf0000ff is index 0 and becomes R.
            int colour = Arrays.asList(COLOURS).indexOf(color.toString());
            assertTrue("wire " + i + " has a colour of the paper", colour >= 0);
            wires.append(LETTERS.charAt(colour));
        }
        return wires.toString();
    }

    /** The mesh that a click on the middle of a wire hits, as the game screen finds it. */
    private static MyInteractionMesh Aim(MyModelWirecut wirecut, int wire)
    {
        Vector3 at = Wire(wirecut, wire).translation;
        // The ray starts 50 units up the z axis above the node's x and y and points straight down.
        // CheckIntersection returns the mesh it hits, or null, as the first test expects for a cut
        // wire.
        return wirecut.CheckIntersection(new Ray(new Vector3(at.x, at.y, 50f), new Vector3(0f, 0f, -1f)));
    }

    private static int Count(String wires, char colour)
    {
        // Counts by removal: for "RBRW" and 'R', 4 minus the length of "BW" gives 2.
        return wires.length() - wires.replace(String.valueOf(colour), "").length();
    }

    /** The paper: the first line that the bomb meets names the wire to cut (0 = top). Answers {line, wire}. */
    private static int[] Rule(String wires, GameProps props)
    {
        int last = wires.length() - 1;
        if (Count(wires, 'R') == 0)
        {
            // No red wire means the second wire from the top.
            return new int[] {1, 1};
        }
        if (props.mBatteryType == GameProps.BAT_VOLTAGE_12 && Count(wires, 'B') > 1)
        {
            return new int[] {2, wires.lastIndexOf('B')};
        }
        if (wires.charAt(last) == 'W')
        {
            return new int[] {3, last};
        }
        if (props.mFlashMode == GameProps.LED_TWICE_PER_SEC)
        {
            return new int[] {4, wires.indexOf('R')};
        }
        if (Count(wires, 'Y') > 1)
        {
            return new int[] {5, wires.indexOf('Y')};
        }
        // When no line applies, the third wire is cut.
        return new int[] {6, 2};
    }

    /** Loads modules until the bomb meets the line first (with at least the given blue wires), then cuts its wire. */
    private static void AssertLineSolves(BombDisarm game, int line, int batteryType, int flashMode, int blues)
    {
        GameProps props = new GameProps();
        props.mBatteryType = batteryType;
        props.mFlashMode = flashMode;
        MyModelWirecut wirecut;
        // Modules are built until the wires make the wanted line the first to apply and carry at
        // least the given number of blue wires.
        do
        {
            wirecut = NewWirecut(game, props);
        }
        while (Rule(Wires(wirecut), props)[0] != line || Count(Wires(wirecut), 'B') < blues);
        // The wire is worked out again from the final module's wires and cut through Aim.
        assertEquals("line " + line, MyModel.ACTION_SOLVED, wirecut.Action(Aim(wirecut, Rule(Wires(wirecut), props)[1]), props));
    }

    @Test
    public void TheWireTheRuleNamesSolvesItAndACutWireStaysCut()
    {
        BombDisarm game = StartGame();
        GameProps props = new GameProps();
        MyModelWirecut wirecut = NewWirecut(game, props);
        String wires = Wires(wirecut);
        assertTrue("4 to 6 wires", wires.length() >= 4);
        int right = Rule(wires, props)[1];
        // The next wire down, wrapping round to the top, is always a wrong one: with 5 wires and
        // the right one at 4, wire 0 is cut.
        int wrong = (right + 1) % wires.length();

        MyInteractionMesh cut = Aim(wirecut, wrong);
        assertEquals(MyModel.ACTION_ERROR, wirecut.Action(cut, props));
        // After the cut, the ray finds nothing where the wire was, and the old mesh is ignored
        // rather than counted as a second error.
        assertNull("a cut wire can no longer be clicked", Aim(wirecut, wrong));
        assertEquals("nor cut again", MyModel.ACTION_IGNORE, wirecut.Action(cut, props));

        // The earlier wrong cut does not block the solve.
        assertEquals(MyModel.ACTION_SOLVED, wirecut.Action(Aim(wirecut, right), props));
        assertTrue(wirecut.IsSolved());
        // With at least four wires, right + 2 differs from both wires used so far, so this click
        // hits an uncut wire and the ignore can only come from the solved state.
        assertEquals("a solved module ignores the wires", MyModel.ACTION_IGNORE,
                wirecut.Action(Aim(wirecut, (right + 2) % wires.length()), props));
    }

    @Test
    public void EachLineOfThePaperNamesItsWire()
    {
        BombDisarm game = StartGame();
        AssertLineSolves(game, 1, GameProps.BAT_VOLTAGE_30, GameProps.LED_ONCE_PER_SEC, 0);
        AssertLineSolves(game, 2, GameProps.BAT_VOLTAGE_12, GameProps.LED_ONCE_PER_SEC, 0);
        AssertLineSolves(game, 3, GameProps.BAT_VOLTAGE_30, GameProps.LED_ONCE_PER_SEC, 2);
        AssertLineSolves(game, 4, GameProps.BAT_VOLTAGE_12, GameProps.LED_TWICE_PER_SEC, 0);
        AssertLineSolves(game, 5, GameProps.BAT_VOLTAGE_30, GameProps.LED_ONCE_PER_SEC, 0);
        AssertLineSolves(game, 6, GameProps.BAT_VOLTAGE_12, GameProps.LED_ONCE_PER_SEC, 0);
    }
}
