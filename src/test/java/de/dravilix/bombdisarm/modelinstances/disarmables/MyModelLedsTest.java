/*
 * Checks the LED module, which shows three levels of 28 coloured LEDs and wants its knob set to
 * the position that a rule, chosen from the bomb's state, names from the colour counts on one
 * level. The test reads what the module shows by matching each material's texture offsets against
 * atlas regions, steps the display by advancing props.mCurrentTimeMillis and calling Update, and
 * computes the expected position itself with Answer. NewLeds reloads modules until that position
 * is unique among all rule and level pairs, so a wrong choice of rule or level by the module
 * cannot pass by chance. SetAt then turns the knob and presses Set.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.function.Predicate;

import org.junit.Test;

public class MyModelLedsTest extends GdxTest
{
    private static final String KNOB = "Knob_part1";
    private static final String SET = "Set_part1";
    private static final int RED = 0, GREEN = 1, BLUE = 2, YELLOW = 3;     // regions of module_leds/leds.atlas
    /**
     * A level argument of -1 tells NewLeds to use the level with the most red LEDs instead of a
     * fixed one.
     */
    private static final int MOST_RED = -1;

    /**
     * Set by NewLeds and read by SetAt and the tests: the module under test and the knob position
     * it should accept.
     */
    private MyModelLeds mLeds;
    private int mAnswer;

    private interface Addon
    {
        MyModel New(AssetManager assets, GameProps props, GameSettings settings, Vector3 location, Vector3 rotation);
    }

    /** Loads an addon on the bomb until the state it chose meets the case. */
    private static void LoadAddon(BombDisarm game, GameProps props, Addon addon, Predicate<GameProps> state)
    {
        do
        {
            LoadModel(game, addon.New(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
        }
        while (!state.test(props));
    }

    private static GameProps Props(int vocals, int mistakes, int flashMode)
    {
        GameProps props = new GameProps();
        props.mNrVocals = vocals;
        props.mMistrails = mistakes;
        props.mFlashMode = flashMode;
        return props;
    }

    /** The index of the region of the atlas that a material of the module shows. */
    private static int Shown(MyModelLeds leds, String material, Array<AtlasRegion> regions)
    {
        // The region is found by comparing the diffuse texture's offsets with each region's U and
        // V, so the result is the index of the region in the given array.
        TextureAttribute shown = leds.mInstance.getMaterial(material).get(TextureAttribute.class, TextureAttribute.Diffuse);
        for (int i = 0; i < regions.size; i++)
        {
            if (regions.get(i).getU() == shown.offsetU && regions.get(i).getV() == shown.offsetV)
            {
                return i;
            }
        }
        throw new AssertionError(material + " shows no region");
    }

    /** The 28 LEDs of each level counted by colour, read while the display steps through the three levels. */
    private static int[][] Counts(MyModelLeds leds, GameProps props)
    {
        // Both atlases are loaded on each call; leds.atlas gives the colour index 0 to 3, and
        // index.atlas the level shown on the Index material.
        Array<AtlasRegion> colours = new TextureAtlas(Gdx.files.internal("module_leds/leds.atlas")).getRegions();
        Array<AtlasRegion> levels = new TextureAtlas(Gdx.files.internal("module_leds/index.atlas")).getRegions();
        int[][] counts = new int[3][4];
        for (int step = 0; step < 3; step++)
        {
            int level = Shown(leds, "Index", levels);
            // The first read must show level 0, so a new module must start its display on level 0
            // and then step 0, 1, 2.
            assertEquals("the display steps through the levels", step, level);
            for (int i = 1; i <= 28; i++)
            {
                counts[level][Shown(leds, "Led" + i, colours)]++;
            }
            // Advancing props by 2001 ms and calling Update moves the display one level on; the
            // advanced time stays in props for later calls and later modules.
            props.mCurrentTimeMillis += 2001;
            leds.Update(0, props);
        }
        return counts;
    }

    /** The level with the most red LEDs, the first of equals. */
    private static int MostRed(int[][] counts)
    {
        // Only a strictly greater count replaces the current level, so with 5, 7 and 7 red LEDs
        // the result is level 1.
        int level = 0;
        for (int l = 1; l < 3; l++)
        {
            if (counts[l][RED] > counts[level][RED])
            {
                level = l;
            }
        }
        return level;
    }

    /** The knob position that the paper's rule 0..3 names from the LED counts of the level. */
    private static int Answer(int[][] counts, int rule, int level)
    {
        // Each rule compares two colour counts on the level and picks one of two positions; for
        // example rule 2 with 6 red and 4 green gives 4, and with 4 red and 4 green gives 5.
        int[] count = counts[level];
        switch (rule)
        {
            case 0:
                return count[BLUE] > count[GREEN] ? 1 : 3;
            case 1:
                return count[YELLOW] < count[BLUE] ? 2 : 0;
            case 2:
                return count[RED] > count[GREEN] ? 4 : 5;
            default:
                return count[YELLOW] < count[GREEN] ? 1 : 3;
        }
    }

    /** Loads modules until the rule on the level names a knob position that no other rule or level would name. */
    private void NewLeds(BombDisarm game, GameProps props, int rule, int level)
    {
        boolean unique;
        do
        {
            // Each attempt loads a new module with the same props, and Counts moves
            // props.mCurrentTimeMillis forward each time.
            mLeds = LoadModel(game, new MyModelLeds(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
            int[][] counts = Counts(mLeds, props);
            int at = level == MOST_RED ? MostRed(counts) : level;
            mAnswer = Answer(counts, rule, at);
            unique = true;
            for (int r = 0; r < 4; r++)
            {
                for (int l = 0; l < 3; l++)
                {
                    // Every rule and level pair other than the wanted one must name a different
                    // position; the wanted pair itself is let through by the first half of the
                    // condition.
                    unique &= (r == rule && l == at) || Answer(counts, r, l) != mAnswer;
                }
            }
        }
        while (!unique);
    }

    /** Turns the knob on from one position to another (it steps through 0..5 and round), then presses Set. */
    private int SetAt(GameProps props, int from, int to)
    {
        // Each knob press moves one step and wraps after 5: from 4 to 1 the loop runs for 4, 5 and
        // 0, three presses, and from equal positions it makes none.
        for (int i = from; i != to; i = (i + 1) % 6)
        {
            assertEquals(MyModel.ACTION_IGNORE, mLeds.Action(Mesh(mLeds, KNOB), props));
        }
        return mLeds.Action(Mesh(mLeds, SET), props);
    }

    private void AssertSolves(BombDisarm game, String reason, GameProps props, int rule, int level)
    {
        NewLeds(game, props, rule, level);
        // A new module is taken to start with its knob at 0.
        assertEquals(reason, MyModel.ACTION_SOLVED, SetAt(props, 0, mAnswer));
    }

    @Test
    public void ThePositionTheRuleNamesSolvesIt()
    {
        BombDisarm game = StartGame();
        GameProps props = Props(2, 0, 1);
        NewLeds(game, props, 0, MOST_RED);
        // Rule 0 only names 1 or 3, so the other of the two is a wrong position here.
        int wrong = mAnswer == 1 ? 3 : 1;

        assertEquals(MyModel.ACTION_ERROR, SetAt(props, 0, wrong));
        props.mMistrails++;                                 // as the game screen counts it
        assertEquals("more than one vocal: blue against green on the level with most red", MyModel.ACTION_SOLVED,
                SetAt(props, wrong, mAnswer));
        assertTrue(mLeds.IsSolved());
        assertEquals("a solved module ignores the knob", MyModel.ACTION_IGNORE, mLeds.Action(Mesh(mLeds, KNOB), props));
    }

    @Test
    public void TheRuleAndLevelFollowTheBomb()
    {
        BombDisarm game = StartGame();
        // Every case below uses one vocal, so the rule for more than one vocal tested above does
        // not apply; the arguments are vocals, mistakes and flash mode.
        GameProps props = Props(1, 1, 0);
        LoadAddon(game, props, MyModelAddonDip::new, p -> p.mDipSwitchesOn > 2);
        AssertSolves(game, "more than two DIP switches on, one mistake", props, 1, 0);

        props = Props(1, 2, 0);
        LoadAddon(game, props, MyModelAddonDip::new, p -> p.mDipSwitchesOn > 2);
        AssertSolves(game, "more than two DIP switches on, two mistakes", props, 1, 1);

        props = Props(1, 1, 1);
        LoadAddon(game, props, MyModelAddonDip::new, p -> p.mDipSwitchesOn <= 2);
        AssertSolves(game, "a mistake, flash mode 1", props, 2, 0);

        props = Props(1, 0, 0);
        LoadAddon(game, props, MyModelAddonKnob::new, p -> p.mKnobMode == 3);
        AssertSolves(game, "knob mode 3, no mistake", props, 1, 2);

        props = Props(1, 0, 0);
        LoadAddon(game, props, MyModelAddonKnob::new, p -> p.mKnobMode < 2);
        LoadAddon(game, props, MyModelAddonBat::new, p -> p.mBatteryMode == 1);
        AssertSolves(game, "battery mode 1, flash mode 0", props, 2, 2);

        props = Props(1, 0, 0);
        LoadAddon(game, props, MyModelAddonBat::new, p -> p.mBatteryMode > 1);
        LoadAddon(game, props, MyModelAddonLcd::new, p -> p.mLcdMode == 0);
        AssertSolves(game, "none of them, LCD mode 0", props, 3, 0);

        props = Props(1, 0, 0);
        LoadAddon(game, props, MyModelAddonLcd::new, p -> p.mLcdMode == 3);
        AssertSolves(game, "LCD mode 3", props, 3, 1);

        props = Props(1, 0, 0);
        LoadAddon(game, props, MyModelAddonLcd::new, p -> p.mLcdMode != 0 && p.mLcdMode != 3);
        AssertSolves(game, "another LCD mode", props, 3, 2);
    }
}
