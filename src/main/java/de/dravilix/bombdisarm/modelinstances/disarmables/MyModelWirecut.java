/*
 * Wire-cutting module. On load it picks 4 to 6 wires with random colours, hides the unused wire
 * meshes, and creates interaction meshes only for the wires in use. Generate also adds the number
 * of blue wires to a count kept in the shared GameProps. Action darkens the touched wire and
 * compares its index with GetSolution. That check reads the wire colours together with the battery
 * type and LED flash mode from GameProps, so those props must already be set when the player cuts.
 * The green point light follows the module through TransformLED.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.Arrays;
import java.util.Random;

public class MyModelWirecut extends MyModel {

    // wire slots from top to bottom, only the first mWireCount are used
    private static final String[] mIntersectionMeshs = {
            "Wire1_part1",
            "Wire2_part1",
            "Wire3_part1",
            "Wire4_part1",
            "Wire5_part1",
            "Wire6_part1"
    };

    private static final int MIN_WIRES = 4;

    /**
     * Indices into mWireColors, so the order of these constants and of that array must match.
     */
    private static final int COL_RED = 0;
    private static final int COL_BLUE = 1;
    private static final int COL_YELLOW = 2;
    private static final int COL_WHITE = 3;
    private static final int COL_GREEN = 4;

    /**
     * RGBA8888 ints as read by new Color(int): one byte each for red, green, blue and alpha.
     */
    private static final int[] mWireColors = new int[] {
            0xCF0000FF, // Red
            0x0040CFFF, // Blue
            0xE0D000FF, // Yellow
            0xF0F0F0FF, // White
            0x00A040FF // Green
    };

    // a cut wire turns dark
    private static final int COLOR_CUT = 0x302018FF;

    /**
     * Local offset of the LED light. Load adds the module location to it, while TransformLED
     * applies a full matrix instead.
     */
    private static final Vector3 mLEDPosition = new Vector3(2.6f, 4.35f, 2.0f);
    private PointLight mLED = null;

    /**
     * One material per slot, looked up by the name Wire1 to Wire6.
     */
    private Material[] mWireMaterials = new Material[mIntersectionMeshs.length];
    /**
     * Colour index per slot. Entries at or past mWireCount are never read by the solution.
     */
    private int[] mWires = new int[mIntersectionMeshs.length];
    private int mWireCount = 0;


    public MyModelWirecut(AssetManager assets, GameProps props, GameSettings settings, Vector3 location, Vector3 rotation) {
        super(assets, props, settings, location, rotation);
    }


    @Override
    public void Load(Array<ModelInstance> instances, Array<Model> models, Environment environment) {
        super.Load(instances, models, environment);
        mZoomAllowed = true;

        // All six materials are fetched, used or not, so Generate can colour or skip any slot.
        for (int i = 0; i < mWireMaterials.length; i++) {
            mWireMaterials[i] = mInstance.getMaterial("Wire" + (i + 1));
        }

        mLED = new PointLight();
        mLED.setPosition(mLEDPosition);
        mLED.position.add(mLocation);
        mLED.setColor(Color.GREEN);
        mLED.setIntensity(LED_ENERGY);

        mPaper = new Texture(Gdx.files.internal(String.format("module_wirecut/paper_%1$s.png", mSettings.mLanguageSuffix)));
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The paper is drawn at 80% of the screen width, keeping the texture's aspect. Example: a
        // 1000 px wide screen and a 512 x 1024 texture give 800 x 1600.
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

        // Generate needs mInstance from super.Load and the materials fetched above.
        Generate(mProps);

        // after Generate: the meshes keep the wire colours to restore after a selection
        super.CreateInteractionMeshs(Arrays.copyOf(mIntersectionMeshs, mWireCount));

        mLoadingFinished = true;
    }


    private void Generate(GameProps props) {
        Random random = new Random();
        // nextInt(6 - 4 + 1) returns 0 to 2, so the module gets 4, 5 or 6 wires.
        mWireCount = MIN_WIRES + random.nextInt(mIntersectionMeshs.length - MIN_WIRES + 1);

        for (int i = 0; i < mIntersectionMeshs.length; i++) {
            if (i < mWireCount) {
                // Colours may repeat, and each of the five is equally likely.
                mWires[i] = random.nextInt(mWireColors.length);
                mWireMaterials[i].set(new ColorAttribute(ColorAttribute.Diffuse, new Color(mWireColors[mWires[i]])));
                if (mWires[i] == COL_BLUE) {
                    // This adds to the count rather than setting it, so the value accumulates over
                    // every Generate call made with the same props.
                    props.mNrBlueWires++;
                }
            } else {
                // Unused slots are not removed, only hidden, by disabling each node part whose
                // mesh id matches the slot name (ignoring case).
                HideWire(i);
            }
        }
    }


    private void HideWire(int wire) {
        for (Node node : mInstance.nodes) {
            for (NodePart part : node.parts) {
                if (part.meshPart.id.equalsIgnoreCase(mIntersectionMeshs[wire])) {
                    part.enabled = false;
                }
            }
        }
    }


    private int Count(int color) {
        int count = 0;
        for (int i = 0; i < mWireCount; i++) {
            if (mWires[i] == color) {
                count++;
            }
        }
        return count;
    }


    private int Find(int color, boolean last) {
        int found = -1;
        for (int i = 0; i < mWireCount; i++) {
            // With last false, the first hit is kept, because found stops being negative. With
            // last true, each later hit overwrites it. Example: red, blue, red gives Find(red,
            // false) = 0 and Find(red, true) = 2. No match gives -1.
            if (mWires[i] == color && (last || found < 0)) {
                found = i;
            }
        }
        return found;
    }


    // Solution (first rule that applies, wires counted from the top):
    // 1. no red wire: cut the second wire
    // 2. timer battery shows 1.2 V (BAT_VOLTAGE_12) and more than one blue wire: cut the last blue wire
    // 3. the last wire is white: cut the last wire
    // 4. timer LED flashes twice per second: cut the first red wire
    // 5. more than one yellow wire: cut the first yellow wire
    // 6. otherwise: cut the third wire
    private int GetSolution(GameProps props) {
        // Rule 1 returns index 1, the second wire from the top.
        if (Count(COL_RED) == 0) {
            return 1;
        } else if (props.mBatteryType == GameProps.BAT_VOLTAGE_12 && Count(COL_BLUE) > 1) {
            // A blue count above 1 guarantees that Find returns a valid index here.
            return Find(COL_BLUE, true);
        } else if (mWires[mWireCount - 1] == COL_WHITE) {
            // mWireCount is at least 4, so this reads a slot that is in use.
            return mWireCount - 1;
        } else if (props.mFlashMode == GameProps.LED_TWICE_PER_SEC) {
            // Rule 1 has already excluded the case of no red wire, so a red wire exists and the
            // index is valid.
            return Find(COL_RED, false);
        } else if (Count(COL_YELLOW) > 1) {
            return Find(COL_YELLOW, false);
        }
        // Index 2, the third wire. It always exists because there are at least four wires.
        return 2;
    }


    @Override
    public Texture GetPaper() {
        return mPaper;
    }


    @Override
    public int Action(MyInteractionMesh interactionMesh, GameProps props) {
        // Touches are ignored once the module is solved, or once this wire has been cut.
        if (mSolved || !interactionMesh.CanClick()) {
            return ACTION_IGNORE;
        }

        int wire = -1;
        // Only slots below mWireCount are compared, so a hidden wire can never match. The mesh is
        // matched by its toString against the slot names.
        for (int i = 0; i < mWireCount; i++) {
            if (interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[i])) {
                wire = i;
            }
        }
        if (wire < 0) {
            return ACTION_IGNORE;
        }

        // a cut wire stays cut
        interactionMesh.SetCanClick(false);
        mWireMaterials[wire].set(new ColorAttribute(ColorAttribute.Diffuse, new Color(COLOR_CUT)));

        // The solution is recomputed from the current props on every cut. A wrong cut returns
        // ACTION_ERROR and leaves the module unsolved, so the remaining wires can still be cut.
        if (wire != GetSolution(props)) {
            return ACTION_ERROR;
        }

        mSolved = true;
        mInstance.getMaterial("LED").set(mColorGreen);
        return ACTION_SOLVED;
    }


    @Override
    public PointLight GetLED(int index) {
        return mLED;
    }


    @Override
    public void TransformLED(Matrix4 transform) {
        // Each call starts again from the local offset, so repeated transforms do not stack up.
        mLED.setPosition(mLEDPosition);
        mLED.position.mul(transform);
    }


    @Override
    public String GetDescription() {
        return "";
    }


    @Override
    public String GetModelName() {
        return "module_wirecut/module_wirecut.g3db";
    }


    @Override
    public void MeshTouchDown(MyInteractionMesh mesh) {
    }


    @Override
    public void MeshTouchUp(MyInteractionMesh mesh) {
    }


    @Override
    public int Update(long timeInMillis, GameProps props) {
        return 0;
    }
}
