package de.dravilix.bombdisarm.modelinstances.disarmables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import org.junit.Test;

public class MyModelButtonTest extends GdxTest
{
    private static final String BUTTON = "Button_part1";

    // the light colours as the module shows them: blue, yellow, orange, red
    private static final int[] LIGHTS = {0x0000CF68, 0xCFCF0068, 0xFF700068, 0xCF000068};
    private static final int BLUE = 0;
    private static final int YELLOW = 1;
    private static final int ORANGE = 2;
    private static final int RED = 3;

    // per button shape: the light that allows a press at any time, the light that asks to hold the button
    // for the shape's number of seconds, and that number; any other light asks to press while the timer shows it
    private static final int[][] RULE = {{BLUE, YELLOW, 5}, {ORANGE, BLUE, 3}, {RED, ORANGE, 4}, {YELLOW, BLUE, 6}};
    /**
     * Column indexes into a RULE row, and also the kinds that Asks returns.
     */
    private static final int ANY = 0;
    private static final int HOLD = 1;
    private static final int DIGIT = 2;

    /** The shape printed on the button, as the player sees it. */
    private static int Shape(MyModelButton button)
    {
        Array<AtlasRegion> shapes = new TextureAtlas(Gdx.files.internal("module_button/buttons.atlas")).getRegions();
        TextureAttribute shown = button.mInstance.getMaterial("Button").get(TextureAttribute.class, TextureAttribute.Diffuse);
        for (int i = 0; i < shapes.size; i++)
        {
            if (shapes.get(i).getU() == shown.offsetU && shapes.get(i).getV() == shown.offsetV)
            {
                return i;
            }
        }
        throw new AssertionError("the button shows no shape");
    }

    /** What the button asks for, read off its shape and the light that shows while it is held down. */
    private static int Asks(MyModelButton button)
    {
        MyInteractionMesh mesh = Mesh(button, BUTTON);
        // The light shows only while the button is held, so it is read between touch down and
        // touch up.
        button.MeshTouchDown(mesh);
        Color light = ((ColorAttribute) button.mInstance.getMaterial("Light").get(ColorAttribute.Diffuse)).color;
        button.MeshTouchUp(mesh);
        int[] rule = RULE[Shape(button)];
        for (int colour = 0; colour < LIGHTS.length; colour++)
        {
            if (light.equals(new Color(LIGHTS[colour])))
            {
                return colour == rule[0] ? ANY : colour == rule[1] ? HOLD : DIGIT;
            }
        }
        throw new AssertionError("the light shows no known colour: " + light);
    }

    /** A button loaded on the bomb, loaded anew until it asks for the given kind of press. */
    private static MyModelButton NewButton(BombDisarm game, GameProps props, int kind)
    {
        MyModelButton button;
        do
        {
            // Shape and light are chosen at random on each load, so loading repeats until the
            // wanted kind comes up.
            button = LoadModel(game, new MyModelButton(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
        }
        while (Asks(button) != kind);
        return button;
    }

    /** Holds the button down for some seconds and lets it go, as GameScreen does. */
    private static int Press(MyModelButton button, GameProps props, int seconds)
    {
        MyInteractionMesh mesh = Mesh(button, BUTTON);
        button.MeshTouchDown(mesh);
        // The hold time comes from the mesh's selection times, not from the clock: 4 seconds
        // selects at 10000 ms and clears at 14000 ms.
        mesh.SetSelection(new ColorAttribute(ColorAttribute.Diffuse, Color.WHITE), 10000L);
        mesh.ClearSelection(10000L + seconds * 1000L);
        button.MeshTouchUp(mesh);
        return button.Action(mesh, props);
    }

    @Test
    public void APressWhileTheTimerShowsTheNumberSolvesIt()
    {
        BombDisarm game = StartGame();
        GameProps props = new GameProps();
        MyModelButton button = NewButton(game, props, DIGIT);
        int number = RULE[Shape(button)][2];

        // Digit 1 matches no shape's number (5, 3, 4, 6), so this press is wrong for every shape.
        props.mTimerDigit = new int[] {0, 7, 1, 9};
        assertEquals(MyModel.ACTION_ERROR, Press(button, props, 0));
        props.mTimerDigit = new int[] {0, 7, number, 9};
        assertEquals(MyModel.ACTION_SOLVED, Press(button, props, 0));
        assertTrue(button.IsSolved());
        assertEquals("a solved button ignores presses", MyModel.ACTION_IGNORE, Press(button, props, 0));
    }

    @Test
    public void OtherLightsAskToHoldTheButtonOrAllowAnyPress()
    {
        BombDisarm game = StartGame();
        GameProps props = new GameProps();
        // A timer without the shape's number, so only holding or the any-time light can solve.
        props.mTimerDigit = new int[] {0, 7, 1, 9};

        MyModelButton button = NewButton(game, props, HOLD);
        int seconds = RULE[Shape(button)][2];
        // One second short fails; exactly the shape's number of seconds solves.
        assertEquals("let go too soon", MyModel.ACTION_ERROR, Press(button, props, seconds - 1));
        assertEquals(MyModel.ACTION_SOLVED, Press(button, props, seconds));

        assertEquals(MyModel.ACTION_SOLVED, Press(NewButton(game, props, ANY), props, 0));
    }
}
