/*
 * Runs a bomb module with one button whose face and light color are drawn at random, and whose
 * rule decides whether a press must match a timer digit, be held, or neither. Load builds the LED,
 * reads the button atlas and the Button and Light materials, sets up the paper, then calls
 * Generate. Generate picks the face region and the color, then sets mRequiredDigit or
 * mRequiredHold from that pair. MeshTouchDown saves the Light material's attributes and shows the
 * generated color, MeshTouchUp puts the saved attributes back, and Action checks the press against
 * both rules.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.Random;

@SuppressWarnings("DataFlowIssue")
public class MyModelButton extends MyModel {

    /**
     * The only mesh this module reacts to; every handler compares against index 0.
     */
    private static final String[] mIntersectionMeshs = new String[]{"Button_part1"};

    /**
     * Indices into mLightColors, used by Generate to pick each face's rule.
     */
    private static final int COL_BLUE = 0;
    private static final int COL_YELLOW = 1;
    private static final int COL_ORANGE = 2;
    private static final int COL_RED = 3;

    /**
     * Packed RGBA values passed to the Color(int) constructor.
     */
    private static final int[] mLightColors = new int[] {
            0x0000CF68, // Blue
            0xCFCF0068, // Yellow
            0xFF700068, // Orange
            0xCF000068 // Red
    };

    private static final Vector3 mLEDPosition = new Vector3(3.10f, 4.38f, 2.7f);
    private PointLight mLED = null;

    private TextureAtlas mButtons = null;
    private Array<TextureAtlas.AtlasRegion> mButtonsRegions = null;

    private TextureAttribute mButtonMaterial = null;

    private Material mLightMaterial = null;

    /**
     * Index of the chosen button face region; faces 0, 1 and 2 each have their own rule and every
     * other index shares the default rule.
     */
    private int mButtonMode = 0;
    private int mColorMode = 0;
    /**
     * -1 means no digit is required; otherwise one of the four timer digits must equal it when the
     * press is handled.
     */
    private int mRequiredDigit = -1;
    /**
     * 0 means no hold is required; otherwise the click duration must be at least this value.
     */
    private int mRequiredHold = 0;

    @SuppressWarnings("unused")
    private int mRequiredCrossfoot = -1;

    private Attribute mLightAttribute = null;
    /**
     * Receives the Light material's color, shininess and blending attributes on touch down, so
     * touch up can restore them.
     */
    private Array<Attribute> mLightAttributeOriginal = new Array<>();

    public MyModelButton(AssetManager assetManager, GameProps gameProps, GameSettings gameSettings, Vector3 position, Vector3 rotation) {
        super(assetManager, gameProps, gameSettings, position, rotation);
    }

    @Override
    public void Load(Array<ModelInstance> instancesAll, Array<Model> modelsAll, Environment environmentAll) {
        super.Load(instancesAll, modelsAll, environmentAll);
        super.CreateInteractionMeshs(mIntersectionMeshs);

        mZoomAllowed = true;

        mLED = new PointLight();
        mLED.setPosition(mLEDPosition);
        mLED.position.add(mLocation);
        mLED.setColor(Color.GREEN);
        mLED.setIntensity(LED_ENERGY);

        mButtons = new TextureAtlas(Gdx.files.internal("module_button/buttons.atlas"));
        mButtonsRegions = mButtons.getRegions();

        mButtonMaterial = mInstance.getMaterial("Button").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mLightMaterial = mInstance.getMaterial("Light");

        mPaper = new Texture(Gdx.files.internal(String.format("module_button/paper_%1$s.png", mSettings.mLanguageSuffix)));
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

        // Generate reads the button atlas and writes to the Button material, so it runs only after
        // both are set up.
        Generate(mProps);

        mLoadingFinished = true;
    }

    @Override
    public void Free() {
        super.Free();
        mButtons.dispose();
    }

    private void Generate(GameProps gameProps) {
        Random random = new Random();

        mButtonMode = random.nextInt(mButtonsRegions.size);
        TextureRegion region = mButtonsRegions.get(mButtonMode);
        mButtonMaterial.set(region);

        mColorMode = random.nextInt(mLightColors.length);
        mLightAttribute = new ColorAttribute(ColorAttribute.Diffuse, new Color(mLightColors[mColorMode]));

        // Generate runs only from Load, so mRequiredDigit still holds its initial -1 here; each
        // case sets at most one requirement, e.g. face 0 with yellow asks for a hold of 5 and no
        // digit, while face 0 with red asks for digit 5.
        mRequiredHold = 0;

        // Within each face, one color needs nothing, one needs a hold and the rest need the digit.
        switch (mButtonMode) {
            case 0:
                if (mColorMode == COL_BLUE) {
                    mRequiredDigit = -1;
                } else if (mColorMode == COL_YELLOW) {
                    mRequiredHold = 5;
                } else {
                    mRequiredDigit = 5;
                }
                break;
            case 1:
                if (mColorMode == COL_ORANGE) {
                    mRequiredDigit = -1;
                } else if (mColorMode == COL_BLUE) {
                    mRequiredHold = 3;
                } else {
                    mRequiredDigit = 3;
                }
                break;
            case 2:
                if (mColorMode == COL_RED) {
                    mRequiredDigit = -1;
                } else if (mColorMode == COL_ORANGE) {
                    mRequiredHold = 4;
                } else {
                    mRequiredDigit = 4;
                }
                break;
            default:
                if (mColorMode == COL_YELLOW) {
                    mRequiredDigit = -1;
                } else if (mColorMode == COL_BLUE) {
                    mRequiredHold = 6;
                } else {
                    mRequiredDigit = 6;
                }
                break;
        }
    }

    @Override
    public Texture GetPaper() {
        return mPaper;
    }

    @Override
    public void MeshTouchDown(MyInteractionMesh intersectionMesh) {
        if (mSolved) {
            return;
        }

        if (intersectionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[0])) {
            // The type bits are joined into one mask so a single get collects all six attribute
            // kinds before the generated color replaces them.
            mLightMaterial.get(mLightAttributeOriginal, ColorAttribute.Diffuse | ColorAttribute.Specular | ColorAttribute.Ambient | ColorAttribute.Emissive | FloatAttribute.Shininess | BlendingAttribute.Type);
            mLightMaterial.set(mLightAttribute);
        }
    }

    @Override
    public void MeshTouchUp(MyInteractionMesh intersectionMesh) {
        if (mSolved) {
            return;
        }
        if (intersectionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[0])) {
            // Restores the attributes saved on touch down.
            mLightMaterial.set(mLightAttributeOriginal);
        }
    }

    @Override
    public int Action(MyInteractionMesh intersectionMesh, GameProps gameProps) {
        if (mSolved) {
            return ACTION_IGNORE;
        }

        // Passes when no digit is needed or any of the four timer digits equals it; e.g. a
        // required 5 with digits 1, 5, 0, 9 passes.
        boolean bDigitSuccess = (mRequiredDigit <= -1 || gameProps.mTimerDigit[0] == mRequiredDigit || gameProps.mTimerDigit[1] == mRequiredDigit || gameProps.mTimerDigit[2] == mRequiredDigit || gameProps.mTimerDigit[3] == mRequiredDigit);

        // Passes when no hold is needed or the click lasted at least mRequiredHold; e.g. a
        // required 3 fails at a duration of 2 and passes at 3 or more.
        boolean bHoldSuccess = bDigitSuccess && (!(mRequiredHold > 0) || !(intersectionMesh.GetClickDuration() < mRequiredHold));

        // Both rules must pass; a failure returns an error without changing any state, so the
        // player can press again.
        if (bDigitSuccess && bHoldSuccess) {
            mSolved = true;
            mInstance.getMaterial("LED").set(mColorGreen);
        } else {
            return ACTION_ERROR;
        }

        return ACTION_SOLVED;
    }

    @Override
    public PointLight GetLED(int ledNumber) {
        return mLED;
    }

    @Override
    public void TransformLED(Matrix4 transform) {
        // Resetting to the local position first keeps repeated calls from stacking transforms.
        mLED.setPosition(mLEDPosition);
        mLED.position.mul(transform);
    }

    @Override
    public String GetDescription() {
        return "";
    }

    @Override
    public String GetModelName() {
        return "module_button/module_button.g3db";
    }

    @Override
    public int Update(long timeStamp, GameProps gameProps) {
        // Nothing in this module changes over time, so each update just returns 0.
        return 0;
    }
}
