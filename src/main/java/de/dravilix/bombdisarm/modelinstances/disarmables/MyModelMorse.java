/*
 * Runs a Morse code puzzle. Generate picks five random displayed digits and a separate random
 * five-digit solution, then expands the solution into a list of on/off ticks using the standard
 * Morse patterns for digits. Update steps through that list one tick at a time, driving an
 * indicator material and a point light, and loops the message until the module is solved. Action
 * cycles a display digit for each of five buttons; on Submit it compares all five digits with the
 * solution and either reports an error or turns the status LED green. Load must run first, because
 * it creates the atlas, materials and lights the other methods use.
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
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.ArrayList;
import java.util.Random;

public class MyModelMorse extends MyModel {

    /**
     * Indices 0 to 4 are the digit buttons, in the same order as mDigitIndex and mMaterialLetter.
     * Index 5 is Submit.
     */
    private static final String mIntersectionMeshs[] = {
            "Button1_part1",
            "Button2_part1",
            "Button3_part1",
            "Button4_part1",
            "Button5_part1",
            "Submit_part1"
    };

    /**
     * Update swaps the indicator material between these two attributes as the code flashes.
     */
    public static final Attribute mColorGreenOn = new ColorAttribute(ColorAttribute.Diffuse, new Color(0xFFCC0068));
    public static final Attribute mColorGreenOff = new ColorAttribute(ColorAttribute.Diffuse, new Color(0x50492F68));
    /**
     * Element lengths measured in ticks of FLASH_FREQUENCY.
     */
    private static final int DIT = 1;
    private static final int DAH = 3;
    /**
     * Tick length in milliseconds. Update uses a strict greater-than test, so each tick lasts a
     * little longer than this, depending on the frame timing.
     */
    private static final long FLASH_FREQUENCY = 250;

    /**
     * The row index is the digit. For example, row 3 is DIT DIT DIT DAH DAH.
     */
    private static final int[][] mMorseCodeData = {{DAH, DAH, DAH, DAH, DAH},
            {DIT, DAH, DAH, DAH, DAH},
            {DIT, DIT, DAH, DAH, DAH},
            {DIT, DIT, DIT, DAH, DAH},
            {DIT, DIT, DIT, DIT, DAH},
            {DIT, DIT, DIT, DIT, DIT},
            {DAH, DIT, DIT, DIT, DIT},
            {DAH, DAH, DIT, DIT, DIT},
            {DAH, DAH, DAH, DIT, DIT},
            {DAH, DAH, DAH, DAH, DIT}
    };

    private static final Vector3 mLEDPosition = new Vector3(2.6f, 4.35f, 2.0f);
    private static final Vector3 mMorsePosition = new Vector3(-1.88f, 4.02f, 2.3f);

    private PointLight mLED = null;
    private PointLight mMorseLED = null;
    private TextureAtlas mDigitalLetters = null;
    private Array<TextureAtlas.AtlasRegion> mDigitalLettersRegions = null;

    /**
     * The digit currently shown at each position, used as an index into the atlas regions.
     */
    private int mDigitIndex[] = {0, 0, 0, 0, 0};
    /**
     * The target digit for each position, from 0 to 9, which is the message that gets flashed.
     */
    private int mSolutionIndex[] = {0, 0, 0, 0, 0};

    /**
     * Flattened tick timeline for the whole message, where true means the light is on.
     */
    private ArrayList<Boolean> mMorseCode = new ArrayList<>();
    private int mMorseCodePosition = 0;
    private long mLastMillis = 0;
    /**
     * Makes sure the shutdown after solving runs only once.
     */
    private boolean mTurnedOff = false;

    private TextureAttribute mMaterialLetter[] = {null,null,null,null,null};


    public MyModelMorse(AssetManager assets, GameProps props, GameSettings settings, Vector3 location, Vector3 rotation) {
        super(assets, props, settings, location, rotation);
    }


    @Override
    public String GetDescription() {
        return "";
    }


    @Override
    public String GetModelName() {
        return "module_morse/module_morse.g3db";
    }


    @Override
    public void Load(Array<ModelInstance> instances, Array<Model> models, Environment environment) {
        super.Load(instances, models, environment);
        super.CreateInteractionMeshs(mIntersectionMeshs);
        mZoomAllowed=true;

        mLED = new PointLight();
        mLED.setPosition(mLEDPosition);
        mLED.position.add(mLocation);
        mLED.setColor(Color.GREEN);
        mLED.setIntensity(LED_ENERGY);
        mMorseLED = new PointLight();
        mMorseLED.setPosition(mMorsePosition);
        mMorseLED.position.add(mLocation);
        mMorseLED.setColor(new Color(0xFFCC00FF));
        mMorseLED.setIntensity(LED_ENERGY);
        // The Morse light is added to the environment here, while mLED is handed out through
        // GetLED.
        environment.add(mMorseLED);


        mDigitalLetters = new TextureAtlas(Gdx.files.internal("module_morse/digits.atlas"));
        mDigitalLettersRegions = mDigitalLetters.getRegions();

        // Materials Number1 to Number5 correspond to display positions 0 to 4.
        mMaterialLetter[0] = mInstance.getMaterial("Number1").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mMaterialLetter[1] = mInstance.getMaterial("Number2").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mMaterialLetter[2] = mInstance.getMaterial("Number3").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mMaterialLetter[3] = mInstance.getMaterial("Number4").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mMaterialLetter[4] = mInstance.getMaterial("Number5").get(TextureAttribute.class, TextureAttribute.Diffuse);

        mPaper = new Texture(Gdx.files.internal(String.format("module_morse/paper_%1$s.png", mSettings.mLanguageSuffix)));
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

        Generate();

        mLoadingFinished = true;
    }

    @Override
    public void Free() {
        super.Free();
        mDigitalLetters.dispose();
    }


    private void Generate() {
        Random zufall = new Random();
        Boolean currentLEDState = false;
        String morseSolution = "";

        for(int i = 0; i < mDigitIndex.length; i++) {
            // The displayed digit and the solution digit are drawn independently, so they may
            // match by chance.
            mDigitIndex[i] = zufall.nextInt(10);
            mSolutionIndex[i] = zufall.nextInt(10);
            morseSolution += Integer.toString(mSolutionIndex[i]);

            // Generate morse code data
            for(int j = 0; j < mMorseCodeData[mSolutionIndex[i]].length; j++) {
                // A DIT is one on tick and a DAH is three on ticks; every element is followed by
                // one off tick.
                if (mMorseCodeData[mSolutionIndex[i]][j] == DIT) {
                    mMorseCode.add(true);
                } else {
                    mMorseCode.add(true);
                    mMorseCode.add(true);
                    mMorseCode.add(true);
                }
                mMorseCode.add(currentLEDState);
            }

            // Two more off ticks after each digit make a gap of three between digits. For example,
            // digit 4 takes 7 on ticks plus 5 off ticks plus these 2, which is 14 ticks.
            mMorseCode.add(currentLEDState);
            mMorseCode.add(currentLEDState);
        }
        // Four more off ticks after the last digit make a gap of seven before the message repeats.
        mMorseCode.add(currentLEDState);
        mMorseCode.add(currentLEDState);
        mMorseCode.add(currentLEDState);
        mMorseCode.add(currentLEDState);

        UpdateDisplay();
    }


    @Override
    public Texture GetPaper() {
        return mPaper;
    }


    private void UpdateDisplay() {
        for (int i = 0; i < mDigitIndex.length; i++) {
            // Fetches the region for this digit by its position in the atlas; UpdateDisplay then
            // writes it into the material.
            TextureRegion region = mDigitalLettersRegions.get(mDigitIndex[i]);
            mMaterialLetter[i].set(region);
        }
    }


    @Override
    public int Action(MyInteractionMesh interactionMesh, GameProps props) {
        if (mSolved) {
            return ACTION_IGNORE;
        }

        for(int i = 0; i < mDigitIndex.length; i++) {
            if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[i])) {
                // Wraps to 0 once the digit passes the last atlas region.
                mDigitIndex[i]++;
                if (mDigitIndex[i] >= mDigitalLettersRegions.size)
                    mDigitIndex[i] = 0;
                break;
            }
        }

        // Runs for every press, including Submit and meshes that do not match a button.
        UpdateDisplay();

        // Submit passes only if all five displayed digits equal the solution, in order.
        if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[5]))
        {
            boolean wrong = false;
            for(int i = 0; i < mDigitIndex.length; i++)
            {
                if(mDigitIndex[i] != mSolutionIndex[i]) {
                    wrong = true;
                    break;
                }
            }

            if(wrong)
            {
                return ACTION_ERROR;
            }
            else {
                mInstance.getMaterial("LED").set(mColorGreen);
                mSolved = true;
                return ACTION_SOLVED;
            }
        }

        return ACTION_IGNORE;
    }


    @Override
    public PointLight GetLED(int index) {
        return mLED;
    }


    @Override
    public void TransformLED(Matrix4 transform) {
        // Both lights are reset to their local offsets before the transform, so repeated calls do
        // not accumulate.
        mLED.setPosition(mLEDPosition);
        mLED.position.mul(transform);
        mMorseLED.setPosition(mMorsePosition);
        mMorseLED.position.mul(transform);
    }


    @Override
    public int Update(long timeInMillis, GameProps props) {
        if (mSolved) {
            // When solved, the indicator and the Morse light are switched off once, and flashing
            // stops.
            if (!mTurnedOff) {
                mTurnedOff = true;
                mInstance.getMaterial("Indicator").set(mColorGreenOff);
                mMorseLED.setIntensity(0);
            }

            return 0;
        }

        // A tick fires only when more than FLASH_FREQUENCY milliseconds have passed since the last
        // tick.
        if (props.mCurrentTimeMillis - mLastMillis > FLASH_FREQUENCY) {
            if (mMorseCode.get(mMorseCodePosition)) {
                mInstance.getMaterial("Indicator").set(mColorGreenOn);
                mMorseLED.setIntensity(20);
            } else {
                mInstance.getMaterial("Indicator").set(mColorGreenOff);
                mMorseLED.setIntensity(0);
            }
            mMorseCodePosition++;
            // Wraps to the start so the message loops until the module is solved.
            if (mMorseCodePosition >= mMorseCode.size()) {
                mMorseCodePosition = 0;
            }

            // The timestamp is updated only when a tick fires, so slower frames stretch the ticks.
            mLastMillis = props.mCurrentTimeMillis;
        }

        return 0;
    }


    @Override
    public void MeshTouchDown(MyInteractionMesh mesh) {
        // Not used
    }


    @Override
    public void MeshTouchUp(MyInteractionMesh mesh) {
        // Not used
    }
}
