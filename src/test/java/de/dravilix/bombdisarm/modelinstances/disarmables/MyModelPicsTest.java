/*
 * Drives the pictures module through its public hooks and reads the result the way a player would.
 * Shown matches the Screen material's texture offsets against the regions of the picture atlas.
 * PressAt advances the clock until the wanted picture is up and then presses the button. LoadDips
 * and LoadEmv reload addons until props hold a wanted switch count or EMV mode. The tests check
 * that only the picture named by the first rule line that applies solves the module.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import org.junit.Test;

public class MyModelPicsTest extends GdxTest
{
    /**
     * Mesh part id that PressAt and the first test hand to Mesh, which gives the mesh Action
     * takes.
     */
    private static final String BUTTON = "Button_part1";

    /** Bomb state set by hand: the serial's vocals, battery type and flash mode. */
    private static GameProps Props(int batteryType, int vocals, int flashMode)
    {
        // Only these three fields are set and every other field keeps its GameProps default, so
        // tests that need DIP or EMV values fill them through the addon loaders.
        GameProps props = new GameProps();
        props.mBatteryType = batteryType;
        props.mNrVocals = vocals;
        props.mFlashMode = flashMode;
        return props;
    }

    /** Loads the DIP addon on the bomb until it has switched on more than two switches, or not. */
    private static void LoadDips(BombDisarm game, GameProps props, boolean moreThanTwo)
    {
        // The loop relies on each load leaving its switch count in props, and it reloads until the
        // count lands on the wanted side of two. For example, with moreThanTwo false, a load that
        // leaves 3 switches on gives true != false, so the addon loads again; each pass loads one
        // more model into the game.
        do
        {
            LoadModel(game, new MyModelAddonDip(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
        }
        while ((props.mDipSwitchesOn > 2) != moreThanTwo);
    }

    /** Loads the analogue EMV addon on the bomb until it shows EMV off (mode 0), or not. */
    private static void LoadEmv(BombDisarm game, GameProps props, boolean off)
    {
        // Same reload loop as LoadDips, but on mEmvMode: it stops once a load leaves mode 0 when
        // off is true, or any other mode when off is false.
        do
        {
            LoadModel(game, new MyModelAddonAnalogue(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
        }
        while ((props.mEmvMode == 0) != off);
    }

    /** Lets the screen flip on until it shows the picture, then presses the button. */
    private static int PressAt(MyModelPics pics, GameProps props, int picture)
    {
        // Regions are taken in atlas order, and a region's index is the picture number that Shown
        // returns and that the tests ask for.
        Array<AtlasRegion> gfx = new TextureAtlas(Gdx.files.internal("module_pics/gfx.atlas")).getRegions();
        // Each step moves the clock on by 1501 ms and lets Update run. The loop stops as soon as
        // the wanted picture shows, or after at most gfx.size steps, so a picture that never comes
        // fails the assertion below instead of hanging.
        for (int flips = 0; flips < gfx.size && Shown(pics, gfx) != picture; flips++)
        {
            props.mCurrentTimeMillis += 1501;
            pics.Update(0, props);
        }
        assertEquals(picture, Shown(pics, gfx));
        // The button is pressed while the wanted picture is up, and Action's result is handed back
        // for the caller to check.
        return pics.Action(Mesh(pics, BUTTON), props);
    }

    /** The picture on the screen, as the player sees it. */
    private static int Shown(MyModelPics pics, Array<AtlasRegion> gfx)
    {
        // The picture is identified by texture offsets, not by name: the diffuse texture's U and V
        // on the Screen material are compared with each region's U and V.
        TextureAttribute screen = pics.mInstance.getMaterial("Screen").get(TextureAttribute.class, TextureAttribute.Diffuse);
        for (int i = 0; i < gfx.size; i++)
        {
            if (gfx.get(i).getU() == screen.offsetU && gfx.get(i).getV() == screen.offsetV)
            {
                return i;
            }
        }
        throw new AssertionError("the screen shows no picture");
    }

    private static int SolveAt(BombDisarm game, GameProps props, int picture)
    {
        // A fresh module is loaded on each call, so the props passed in decide which picture is
        // expected.
        return PressAt(LoadModel(game, new MyModelPics(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3())),
                props, picture);
    }

    @Test
    public void ThePictureTheRuleNamesSolvesIt()
    {
        BombDisarm game = StartGame();
        GameProps props = Props(1, 3, 1);
        MyModelPics pics = LoadModel(game, new MyModelPics(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));

        // A wrong picture is pressed first, and the later press on 5 still solves the module, so
        // an error does not block the solve.
        assertEquals("battery type 1 asks for picture 5", MyModel.ACTION_ERROR, PressAt(pics, props, 4));
        assertEquals(MyModel.ACTION_SOLVED, PressAt(pics, props, 5));
        assertTrue(pics.IsSolved());
        assertEquals("a solved module ignores the button", MyModel.ACTION_IGNORE, pics.Action(Mesh(pics, BUTTON), props));
    }

    /**
     * The expected answers follow this rule order: battery type 1 gives picture 5, more than two
     * vocals gives 9, flash mode 1 gives 4, more than two DIP switches on gives 6, EMV off gives
     * 1, and otherwise 8.
     */
    @Test
    public void ThePictureFollowsTheFirstRuleLineTheBombMeets()
    {
        BombDisarm game = StartGame();
        assertEquals("more than two vocals", MyModel.ACTION_SOLVED, SolveAt(game, Props(0, 3, 1), 9));
        assertEquals("flash mode 1", MyModel.ACTION_SOLVED, SolveAt(game, Props(2, 2, 1), 4));

        // The DIP and EMV lines can only be reached with two vocals, flash mode 0 and a battery
        // type other than 1, because an earlier line would otherwise claim the bomb.
        GameProps props = Props(0, 2, 0);
        LoadDips(game, props, true);
        LoadEmv(game, props, true);
        // Props already carry the switch count and EMV mode that the addons left before this
        // module is built.
        assertEquals("more than two DIP switches on", MyModel.ACTION_SOLVED, SolveAt(game, props, 6));

        props = Props(0, 2, 0);
        LoadDips(game, props, false);
        LoadEmv(game, props, true);
        assertEquals("EMV off", MyModel.ACTION_SOLVED, SolveAt(game, props, 1));

        props = Props(0, 2, 0);
        LoadDips(game, props, false);
        LoadEmv(game, props, false);
        assertEquals("none of them", MyModel.ACTION_SOLVED, SolveAt(game, props, 8));
    }
}
