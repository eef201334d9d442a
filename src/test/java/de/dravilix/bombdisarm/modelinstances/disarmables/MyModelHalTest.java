/*
 * Checks that the module solves only when the right button is held for the right time, where the
 * button and the duration depend on the bomb's addons, battery type, mNrVocals and explosive. Each
 * case builds fresh props, loads addons until their random choice matches the case, then loads a
 * new module with those props and simulates one timed press. Press fakes the hold by setting and
 * clearing the selection of the button mesh at chosen millisecond stamps, so no real time passes
 * and the result does not depend on the clock.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.function.Predicate;

import org.junit.Test;

public class MyModelHalTest extends GdxTest
{
    private static final int SHORT = 1, LONG = 5;          // seconds a button is held: at most 1, at least 5

    /**
     * Matches the constructors of the addon classes, so LoadAddon can take a method reference such
     * as MyModelAddonKnob::new.
     */
    private interface Addon
    {
        MyModel New(AssetManager assets, GameProps props, GameSettings settings, Vector3 location, Vector3 rotation);
    }

    /** Loads an addon on the bomb until the state it chose meets the case. */
    private static void LoadAddon(BombDisarm game, GameProps props, Addon addon, Predicate<GameProps> state)
    {
        // Keeps loading new addons with the same props until the predicate holds; the loop relies
        // on each new addon writing its random state into props, and it only ends once that state
        // is chosen.
        do
        {
            LoadModel(game, addon.New(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
        }
        while (!state.test(props));
    }

    private static GameProps Props(int vocals, int batteryType)
    {
        GameProps props = new GameProps();
        props.mNrVocals = vocals;
        props.mBatteryType = batteryType;
        return props;
    }

    private static MyModelHal NewHal(BombDisarm game, GameProps props)
    {
        return LoadModel(game, new MyModelHal(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
    }

    /** Holds button 1..3 down for some seconds, as the game screen times a click. */
    private static int Press(MyModelHal hal, GameProps props, int button, int seconds)
    {
        // Buttons are found by mesh name, Button1_part1 to Button3_part1, so button must be 1 to
        // 3.
        MyInteractionMesh mesh = Mesh(hal, "Button" + button + "_part1");
        // Selected at 1000 ms and cleared seconds later: LONG clears at 6000 ms, a 5000 ms hold,
        // and SHORT clears at 2000 ms, a 1000 ms hold.
        mesh.SetSelection(MyModel.mColorRed, 1000L);
        mesh.ClearSelection(1000L + seconds * 1000L);
        return hal.Action(mesh, props);
    }

    private static void AssertSolves(BombDisarm game, String reason, GameProps props, int button, int seconds)
    {
        assertEquals(reason, MyModel.ACTION_SOLVED, Press(NewHal(game, props), props, button, seconds));
    }

    @Test
    public void TheRightButtonHeldTheRightTimeSolvesIt()
    {
        BombDisarm game = StartGame();
        GameProps props = Props(1, GameProps.BAT_VOLTAGE_12);
        new MyModelExplosivePlasticSmall(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3());
        // One module instance takes every press below, so the wrong presses must neither solve nor
        // lock it before the right press.
        MyModelHal hal = NewHal(game, props);

        assertEquals("no knob, no LCD, plastic: button 1 held long", MyModel.ACTION_ERROR, Press(hal, props, 2, LONG));
        assertEquals("held short", MyModel.ACTION_ERROR, Press(hal, props, 1, SHORT));
        assertEquals("held neither short nor long", MyModel.ACTION_ERROR, Press(hal, props, 1, 3));
        assertEquals(MyModel.ACTION_SOLVED, Press(hal, props, 1, LONG));
        assertTrue(hal.IsSolved());
        assertEquals("a solved module ignores the buttons", MyModel.ACTION_IGNORE, Press(hal, props, 2, SHORT));
    }

    @Test
    public void TheButtonFollowsTheKnobTheLcdTheBatteryAndTheExplosive()
    {
        BombDisarm game = StartGame();
        GameProps props = Props(0, GameProps.BAT_VOLTAGE_12);
        LoadAddon(game, props, MyModelAddonKnob::new, p -> p.mKnobMode == 0);
        AssertSolves(game, "knob 0, no vocal", props, 3, SHORT);

        // Props is replaced before each case, so the addon state of one case does not carry into
        // the next.
        props = Props(2, GameProps.BAT_VOLTAGE_12);
        LoadAddon(game, props, MyModelAddonKnob::new, p -> p.mKnobMode == 2);
        AssertSolves(game, "knob 2, vocals", props, 2, LONG);

        props = Props(0, GameProps.BAT_VOLTAGE_50);
        LoadAddon(game, props, MyModelAddonKnob::new, p -> p.mKnobMode == 1);
        LoadAddon(game, props, MyModelAddonLcd::new, p -> p.mLcdMode == GameProps.LCD_AUTO);
        AssertSolves(game, "LCD auto, 50 V battery", props, 1, SHORT);

        props = Props(0, GameProps.BAT_VOLTAGE_30);
        LoadAddon(game, props, MyModelAddonKnob::new, p -> p.mKnobMode == 3);
        LoadAddon(game, props, MyModelAddonLcd::new, p -> p.mLcdMode == GameProps.LCD_MANUAL);
        AssertSolves(game, "LCD manual, another battery", props, 3, LONG);

        props = Props(0, GameProps.BAT_VOLTAGE_50);
        LoadAddon(game, props, MyModelAddonKnob::new, p -> p.mKnobMode == 3);
        // Any LCD mode below LCD_AUTO is accepted, which gives the case for a mode other than auto
        // and manual.
        LoadAddon(game, props, MyModelAddonLcd::new, p -> p.mLcdMode < GameProps.LCD_AUTO);
        new MyModelExplosiveDynamiteSmall(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3());
        AssertSolves(game, "another LCD mode, dynamite", props, 2, SHORT);
    }
}
