/*
 * Solves the enigma module across the bomb states that decide its knob settings. Each case builds
 * GameProps by hand and through addons, which are loaded again until the state they draw meets the
 * case. An explosive is constructed on the same props without being loaded. A module is then
 * loaded until its Model material shows the wanted enigma model 0 to 4. Its three knobs are turned
 * to the positions the case expects, and the code looked up from those positions in KEYS and CODES
 * is typed and checked.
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
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveNuclearLarge;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.function.Predicate;

import org.junit.Test;

public class MyModelEnigmaTest extends GdxTest
{
    /** The keys: A..F are keys 1..6, key 7 clears, key 8 is G, key 9 checks. */
    private static final String LETTER_KEYS = "ABCDEF_G";
    private static final String CLEAR = "Key7_part1", CHECK = "Key9_part1";

    /** The paper: the key in the row of knob 3 and the column of knob 1, then its code by knob 2 (1 or 2: the second). */
    private static final int[][] KEYS = {{0, 1, 5, 5}, {2, 0, 3, 4}, {4, 5, 4, 1}, {1, 3, 3, 2}};
    /**
     * Six rows, each with two codes of seven letters from A to G. The values 0 to 5 in KEYS index
     * these rows.
     */
    private static final String[][] CODES = {{"AABEFGD", "BEEAFCG"}, {"CDGCDGB", "FDBAAEC"}, {"FGBCFBG", "ECFGCBB"},
            {"GBCFDAG", "ACFEGBD"}, {"CDFCDFA", "FBEGFAB"}, {"GGFCABE", "CFDAGAG"}};

    /**
     * Matches the constructor shape the addons share, so MyModelAddonLcd::new and the others can
     * be passed as one type.
     */
    private interface Addon
    {
        MyModel New(AssetManager assets, GameProps props, GameSettings settings, Vector3 location, Vector3 rotation);
    }

    /** Loads an addon on the bomb until the state it chose meets the case. */
    private static void LoadAddon(BombDisarm game, GameProps props, Addon addon, Predicate<GameProps> state)
    {
        // Each load draws the addon's state anew into props, and the loop stops once the predicate
        // accepts it. A state the addon can never draw would keep the loop running.
        do
        {
            LoadModel(game, addon.New(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
        }
        while (!state.test(props));
    }

    private static GameProps Props(int flashMode, int vocals, int batteryType)
    {
        GameProps props = new GameProps();
        // These three fields are set directly instead of through their addons; all other fields
        // keep what new GameProps() gives them.
        props.mFlashMode = flashMode;
        props.mNrVocals = vocals;
        props.mBatteryType = batteryType;
        return props;
    }

    private static int Shown(MyModelEnigma enigma, String material, String atlas)
    {
        Array<AtlasRegion> regions = new TextureAtlas(Gdx.files.internal(atlas)).getRegions();
        TextureAttribute shown = enigma.mInstance.getMaterial(material).get(TextureAttribute.class, TextureAttribute.Diffuse);
        for (int i = 0; i < regions.size; i++)
        {
            // The result is the region's index in the atlas, so knob positions and enigma models
            // count in atlas order.
            if (regions.get(i).getU() == shown.offsetU && regions.get(i).getV() == shown.offsetV)
            {
                return i;
            }
        }
        throw new AssertionError(material + " shows no region");
    }

    /** Loads modules until one shows the enigma model 0..4. */
    private static MyModelEnigma NewEnigma(BombDisarm game, GameProps props, int model)
    {
        MyModelEnigma enigma;
        do
        {
            // Loading repeats until the shown model matches, which relies on new modules showing
            // different models.
            enigma = LoadModel(game, new MyModelEnigma(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
        }
        while (Shown(enigma, "Model", "module_enigma/models.atlas") != model);
        return enigma;
    }

    /** Turns the three knobs on to the positions 0..3. */
    private static void SetKnobs(MyModelEnigma enigma, GameProps props, int... positions)
    {
        for (int k = 1; k <= 3; k++)
        {
            // There are four positions, so a knob that has been turned four times without reaching
            // the target fails the test.
            for (int turns = 0; Shown(enigma, "Knob" + k, "module_enigma/knobs.atlas") != positions[k - 1]; turns++)
            {
                assertTrue("knob " + k + " reaches " + positions[k - 1], turns < 4);
                assertEquals(MyModel.ACTION_IGNORE, enigma.Action(Mesh(enigma, "Knob" + k + "_part1"), props));
            }
        }
    }

    private static int Enter(MyModelEnigma enigma, GameProps props, String code)
    {
        for (char letter : code.toCharArray())
        {
            // The letter's index plus one is its key number. The underscore at index 6 skips key
            // 7, so G lands on key 8.
            enigma.Action(Mesh(enigma, "Key" + (LETTER_KEYS.indexOf(letter) + 1) + "_part1"), props);
        }
        return enigma.Action(Mesh(enigma, CHECK), props);
    }

    private static String Code(int... knobs)
    {
        // KEYS gives the row from knob 3 and the column from knob 1, and knob 2 on 1 or 2 picks
        // the second code. For example, knobs 0, 1, 2 give KEYS[2][0] = 4 and the second code of
        // row 4, FBEGFAB.
        return CODES[KEYS[knobs[2]][knobs[0]]][knobs[1] == 1 || knobs[1] == 2 ? 1 : 0];
    }

    private static void AssertSolves(BombDisarm game, String reason, GameProps props, int model, int... knobs)
    {
        MyModelEnigma enigma = NewEnigma(game, props, model);
        SetKnobs(enigma, props, knobs);
        assertEquals(reason, MyModel.ACTION_SOLVED, Enter(enigma, props, Code(knobs)));
    }

    @Test
    public void TheKnobsAndTheirCodeSolveIt()
    {
        BombDisarm game = StartGame();
        // Flashing every 2 s, no vowels and 12 V. The nuclear explosive is constructed on these
        // props before the module loads.
        GameProps props = Props(GameProps.LED_ALL_2_SECS, 0, GameProps.BAT_VOLTAGE_12);
        new MyModelExplosiveNuclearLarge(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3());
        MyModelEnigma enigma = NewEnigma(game, props, 4);

        // Code(0, 1, 0) is also the code for knobs 0, 2, 0, because knob 2 on 1 or 2 picks the
        // same second code. The error therefore comes from the knob position alone.
        SetKnobs(enigma, props, 0, 2, 0);
        assertEquals("model 4, nuclear, flashing every 2 s, no mistake: knob 2 on 1, not 2", MyModel.ACTION_ERROR,
                Enter(enigma, props, Code(0, 1, 0)));
        props.mMistrails++;                                 // as the game screen counts it

        // Knobs 0, 1, 0 with code BEEAFCG were right before the mistake and now fail.
        SetKnobs(enigma, props, 0, 1, 0);
        assertEquals("a mistake turns knob 3 on", MyModel.ACTION_ERROR, Enter(enigma, props, Code(0, 1, 0)));
        props.mMistrails++;

        // Knob 3 on 2 gives CODES[KEYS[2][0] = 4][1] = FBEGFAB. Key1 types an A and Clear empties
        // the entry, so the stray A never reaches the check.
        SetKnobs(enigma, props, 0, 1, 2);
        enigma.Action(Mesh(enigma, "Key1_part1"), props);
        enigma.Action(Mesh(enigma, CLEAR), props);
        assertEquals("two mistakes", MyModel.ACTION_SOLVED, Enter(enigma, props, Code(0, 1, 2)));
        assertTrue(enigma.IsSolved());
        assertEquals("a solved module ignores the keys", MyModel.ACTION_IGNORE, Enter(enigma, props, Code(0, 1, 2)));
        assertEquals(MyModel.ACTION_IGNORE, enigma.Action(Mesh(enigma, "Knob1_part1"), props));
    }

    @Test
    public void ModelsZeroAndFourFollowFlashingLcdExplosiveAndKnob()
    {
        BombDisarm game = StartGame();
        GameProps props = Props(GameProps.LED_ALL_2_SECS, 0, GameProps.BAT_VOLTAGE_12);
        // Knobs 1, 0, 3 give CODES[KEYS[3][1] = 3][0] = GBCFDAG.
        LoadAddon(game, props, MyModelAddonLcd::new, p -> p.mLcdMode == GameProps.LCD_MODE0 || p.mLcdMode == GameProps.LCD_MODE1);
        new MyModelExplosiveDynamiteSmall(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3());
        AssertSolves(game, "model 0: flashing every 2 s, LCD mode 0 or 1, dynamite", props, 0, 1, 0, 3);

        // Fresh props for each case, so states drawn for the previous case do not carry over. The
        // game and its assets are reused.
        props = Props(GameProps.LED_ONCE_PER_SEC, 0, GameProps.BAT_VOLTAGE_12);
        LoadAddon(game, props, MyModelAddonLcd::new, p -> p.mLcdMode == GameProps.LCD_STANDBY);
        // Knobs 3, 1, 2 give CODES[KEYS[2][3] = 1][1] = FDBAAEC.
        LoadAddon(game, props, MyModelAddonKnob::new, p -> p.mKnobMode == 2);
        new MyModelExplosivePlasticSmall(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3());
        AssertSolves(game, "model 0: another flashing, LCD standby, plastic, knob addon on 2", props, 0, 3, 1, 2);

        props = Props(GameProps.LED_TWICE_PER_SEC, 0, GameProps.BAT_VOLTAGE_12);
        // No knob addon is loaded here, so the knob mode keeps its default. Knobs 3, 1, 0 give
        // CODES[5][1] = CFDAGAG.
        new MyModelExplosiveNuclearLarge(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3());
        AssertSolves(game, "model 0: nuclear, no knob addon", props, 0, 3, 1, 0);

        props = Props(GameProps.LED_TWICE_PER_SEC, 0, GameProps.BAT_VOLTAGE_12);
        new MyModelExplosiveDynamiteSmall(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3());
        // Knobs 1, 2, 0 give CODES[KEYS[0][1] = 1][1] = FDBAAEC.
        AssertSolves(game, "model 4: not nuclear, flashing twice a second", props, 4, 1, 2, 0);
    }

    @Test
    public void ModelOneFollowsLcdFlashingBatteryAndExplosive()
    {
        BombDisarm game = StartGame();
        GameProps props = Props(GameProps.LED_TWICE_PER_SEC, 0, GameProps.BAT_VOLTAGE_12);
        // Both addons draw into the same props, so the LCD and battery states hold together when
        // the module loads. Knobs 2, 3, 3 give CODES[3][0] = GBCFDAG.
        LoadAddon(game, props, MyModelAddonLcd::new, p -> p.mLcdMode == GameProps.LCD_AUTO || p.mLcdMode == GameProps.LCD_MANUAL);
        LoadAddon(game, props, MyModelAddonBat::new, p -> p.mBatteryMode < 2);
        AssertSolves(game, "LCD auto or manual, flashing twice a second, battery mode 0 or 1", props, 1, 2, 3, 3);

        props = Props(GameProps.LED_ALL_2_SECS, 0, GameProps.BAT_VOLTAGE_12);
        // Knobs 0, 1, 2 give FBEGFAB.
        LoadAddon(game, props, MyModelAddonLcd::new, p -> p.mLcdMode < GameProps.LCD_AUTO);
        LoadAddon(game, props, MyModelAddonBat::new, p -> p.mBatteryMode == 2);
        new MyModelExplosivePlasticSmall(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3());
        AssertSolves(game, "another LCD mode and flashing, battery mode 2, plastic", props, 1, 0, 1, 2);

        props = Props(GameProps.LED_ALL_2_SECS, 0, GameProps.BAT_VOLTAGE_12);
        // No LCD addon this time, only battery mode 2 and dynamite. Knobs 0, 1, 0 give BEEAFCG.
        LoadAddon(game, props, MyModelAddonBat::new, p -> p.mBatteryMode == 2);
        new MyModelExplosiveDynamiteSmall(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3());
        AssertSolves(game, "battery mode 2, dynamite", props, 1, 0, 1, 0);
    }

    @Test
    public void ModelsTwoAndThreeFollowDipsFlashingVocalsAndBattery()
    {
        BombDisarm game = StartGame();
        GameProps props = Props(GameProps.LED_ONCE_PER_SEC, 2, GameProps.BAT_VOLTAGE_12);
        // Knobs 2, 0, 1 give CODES[KEYS[1][2] = 3][0] = GBCFDAG.
        LoadAddon(game, props, MyModelAddonDip::new, p -> p.mDipSwitchesOn > 2);
        AssertSolves(game, "more than two DIP switches on, flashing once a second, two vocals", props, 2, 2, 0, 1);

        props = Props(GameProps.LED_ALL_2_SECS, 1, GameProps.BAT_VOLTAGE_12);
        LoadAddon(game, props, MyModelAddonDip::new, p -> p.mDipSwitchesOn <= 2);
        // Knobs 0, 2, 2 give CODES[KEYS[2][0] = 4][1] = FBEGFAB.
        AssertSolves(game, "two DIP switches on or less, another flashing, one vocal, 12 V", props, 2, 0, 2, 2);

        props = Props(GameProps.LED_ALL_2_SECS, 0, GameProps.BAT_VOLTAGE_30);
        // No DIP addon is loaded. Knobs 0, 2, 3 give CODES[KEYS[3][0] = 1][1] = FDBAAEC.
        AssertSolves(game, "model 3 as model 2: no vocal, 30 V", props, 3, 0, 2, 3);
    }
}
