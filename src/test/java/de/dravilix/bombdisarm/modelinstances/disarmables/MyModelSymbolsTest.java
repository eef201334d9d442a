/*
 * Checks the symbols module by solving it the way the paper says. Shown reads which symbol each of
 * the four buttons carries from its material's texture offsets. Order finds the one column of
 * COLUMNS that holds all four symbols and lists the buttons in that column's top-to-bottom order,
 * and Solve presses them in turn. One test walks the order press by press, including repeats and a
 * wrong press; the other checks that battery type 0 or EMV off turn the order round.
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
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class MyModelSymbolsTest extends GdxTest
{
    /**
     * A button's number is its index in this array, and that number is what Order returns.
     */
    private static final String[] BUTTONS = {"TotalButton1_part3", "TotalButton2_part3", "TotalButton3_part3", "TotalButton4_part3"};

    // the paper's symbol columns, each top to bottom
    private static final int[][] COLUMNS = {{0, 3, 4, 6, 1, 2, 5}, {16, 18, 19, 22, 17, 20, 21}, {1, 10, 5, 7, 8, 3, 12},
            {10, 8, 12, 14, 9, 11, 13}, {9, 11, 18, 15, 16, 13, 20}, {2, 19, 21, 23, 0, 17, 4}};

    private static MyModelSymbols NewSymbols(BombDisarm game, GameProps props)
    {
        return LoadModel(game, new MyModelSymbols(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
    }

    /** The symbol printed on a button, as the player sees it. */
    private static int Shown(MyModelSymbols symbols, String button, Array<AtlasRegion> regions)
    {
        TextureAttribute shown = null;
        // Every node is scanned and the last part with a matching id wins; the offset comparison
        // below needs a match to have been found.
        for (Node node : symbols.mInstance.nodes)
        {
            for (NodePart part : node.parts)
            {
                if (part.meshPart.id.equals(button))
                {
                    shown = part.material.get(TextureAttribute.class, TextureAttribute.Diffuse);
                }
            }
        }
        // A symbol's number is its region's index in the atlas, which is the same numbering
        // COLUMNS uses.
        for (int i = 0; i < regions.size; i++)
        {
            if (regions.get(i).getU() == shown.offsetU && regions.get(i).getV() == shown.offsetV)
            {
                return i;
            }
        }
        throw new AssertionError(button + " shows no symbol");
    }

    /** The buttons in the order to press them: as their symbols stand in the one column that holds all four. */
    private static List<Integer> Order(MyModelSymbols symbols, boolean reversed)
    {
        Array<AtlasRegion> regions = new TextureAtlas(Gdx.files.internal("module_symbols/symbols.atlas")).getRegions();
        List<Integer> order = new ArrayList<>();
        // The list is cleared for each column and the loop stops once one column yields four
        // buttons. For example, if buttons 0 to 3 show 4, 1, 6 and 0, column 0 (0, 3, 4, 6, 1, 2,
        // 5) gives buttons 3, 0, 2, 1.
        for (int c = 0; c < COLUMNS.length && order.size() < BUTTONS.length; c++)
        {
            order.clear();
            // Walking the column's symbols rather than the buttons is what puts the buttons in
            // column order.
            for (int symbol : COLUMNS[c])
            {
                for (int button = 0; button < BUTTONS.length; button++)
                {
                    if (Shown(symbols, BUTTONS[button], regions) == symbol)
                    {
                        order.add(button);
                    }
                }
            }
        }
        // Fails unless exactly four buttons matched in the last column tried.
        assertEquals("one column holds all four symbols", BUTTONS.length, order.size());
        // The reversed order is the one that battery type 0 or EMV off call for in the second
        // test.
        if (reversed)
        {
            Collections.reverse(order);
        }
        return order;
    }

    private static int Solve(MyModelSymbols symbols, GameProps props, boolean reversed)
    {
        // Only the last press's result is returned; the results of earlier presses are not
        // checked.
        int answer = -1;
        for (int button : Order(symbols, reversed))
        {
            answer = symbols.Action(Mesh(symbols, BUTTONS[button]), props);
        }
        return answer;
    }

    @Test
    public void PressingTheSymbolsInTheirColumnsOrderSolvesIt()
    {
        BombDisarm game = StartGame();
        GameProps props = new GameProps();
        // Battery type 1 keeps the normal, unreversed order.
        props.mBatteryType = 1;
        MyModelSymbols symbols = NewSymbols(game, props);
        List<Integer> order = Order(symbols, false);

        // The first correct press is ignored rather than solved, and a second press on the lit
        // button is ignored too. The fourth button pressed out of turn is an error, yet pressing
        // the second, third and fourth buttons afterwards still solves the module, so the error
        // leaves earlier progress in place.
        assertEquals(MyModel.ACTION_IGNORE, symbols.Action(Mesh(symbols, BUTTONS[order.get(0)]), props));
        assertEquals("a lit button again", MyModel.ACTION_IGNORE, symbols.Action(Mesh(symbols, BUTTONS[order.get(0)]), props));
        assertEquals(MyModel.ACTION_ERROR, symbols.Action(Mesh(symbols, BUTTONS[order.get(3)]), props));
        assertEquals(MyModel.ACTION_IGNORE, symbols.Action(Mesh(symbols, BUTTONS[order.get(1)]), props));
        assertEquals(MyModel.ACTION_IGNORE, symbols.Action(Mesh(symbols, BUTTONS[order.get(2)]), props));
        assertEquals(MyModel.ACTION_SOLVED, symbols.Action(Mesh(symbols, BUTTONS[order.get(3)]), props));
        assertTrue(symbols.IsSolved());
        assertEquals("a solved module ignores buttons", MyModel.ACTION_IGNORE, symbols.Action(Mesh(symbols, BUTTONS[order.get(0)]), props));
    }

    @Test
    public void BatteryTypeZeroOrEmvOffTurnsTheOrderRound()
    {
        BombDisarm game = StartGame();
        GameProps props = new GameProps();
        props.mBatteryType = 0;
        assertEquals("battery type 0", MyModel.ACTION_SOLVED, Solve(NewSymbols(game, props), props, true));

        props = new GameProps();
        // Battery type 2 keeps the battery line out of play, so only the EMV mode can turn the
        // order round.
        props.mBatteryType = 2;
        // Analogue addons are reloaded until one leaves EMV mode 0 in props, and only then is the
        // symbols module built.
        do
        {
            LoadModel(game, new MyModelAddonAnalogue(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
        }
        while (props.mEmvMode != 0);
        assertEquals("EMV off", MyModel.ACTION_SOLVED, Solve(NewSymbols(game, props), props, true));
    }
}
