/*
 * Runs an LED puzzle: Generate gives each of three levels 28 random LEDs and counts the colours
 * per level. Update shows the next level every two seconds until the module is solved. Touching
 * the knob steps through the knob textures, and pressing Set makes Action work out the correct
 * knob position from the current GameProps and those colour counts, then compare. A match turns
 * the status LED and all LEDs green and marks the module solved; a mismatch returns ACTION_ERROR.
 * Load must run first, since Generate and the display code write through material references it
 * collects.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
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

public class MyModelLeds extends MyModel {

    // "LED combo": position and LED
    public class LedCombo implements Comparable<LedCombo> {
        // sort ASC by position:
        public int mPosition = 0;
        /**
         * Sorting uses only mPosition; mLed takes no part in ordering.
         */
        public int mLed = 0;

        public LedCombo(int iPosition, int iLed) {
            mPosition = iPosition;
            mLed = iLed;
        }

        @Override
        public int compareTo(LedCombo c) {
            // The difference gives ascending order: position 3 against 5 gives -2, so 3 sorts
            // first.
            return(this.mPosition - c.mPosition);
        }
    }


    // leds:
    private static final Vector3 mLEDPosition = new Vector3(2.67f, 3.80f, 2f);
    /**
     * Placed at the module location in Load and moved by matrix in TransformLED.
     */
    private PointLight mLED = null;

    private TextureAtlas mLeds = null;
    private Array<TextureAtlas.AtlasRegion> mLedsRegions = null;
    private TextureAtlas mKnob = null;
    private Array<TextureAtlas.AtlasRegion> mKnobRegions = null;
    private TextureAtlas mIndex = null;
    private Array<TextureAtlas.AtlasRegion> mIndexRegions = null;
    /**
     * Slot j is the material named Led(j+1), so the 28 slots match the 28 entries per level.
     */
    private TextureAttribute[] mLedsMaterials = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    private TextureAttribute mKnobMaterial = null;
    private TextureAttribute mIndexMaterial = null;

    // logic:
    private int[][] mLedsIndex = {
            {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
            {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
            {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0}
            };
    /**
     * mLedCount[level][c] equals how many entries of mLedsIndex[level] hold c; only Generate
     * writes both, so they stay in step.
     */
    private int[][] mLedCount = {
            {0,0,0,0},          // 0,1,2: Levels / 0, 1, .., 3: red, green, blue, yellow
            {0,0,0,0},
            {0,0,0,0}
            };
    /**
     * The level on display, 0-2; Update cycles it and UpdateDisplay reads it.
     */
    private int mCurrentLevel = 0;
    /**
     * Starts at 0, so the first Update after the clock passes 2000 ms switches the level.
     */
    private long mLastMillis = 0;

    /**
     * Index into the knob regions, starting at 0; it is not reset after a wrong Set.
     */
    private int mKnobPosition = 0;
    private int mKnobPositionSolution = 0;

    /**
     * These values are both the LED atlas region indices and the columns of mLedCount.
     */
    private static final int    LED_RED = 0,
                                LED_GREEN = 1,
                                LED_BLUE = 2,
                                LED_YELLOW = 3;

    /**
     * The level changes only when strictly more than this many milliseconds have passed.
     */
    private static final long UPDATE_FREQUENCY = 2000;      // milli-seconds
    /**
     * Set once on the first Update after solving; nothing else in the class reads it.
     */
    private boolean mTurnedOff = false;


    // --------------------------------------------
    // intersection meshs:
    // mIntersectionMeshs[0] "Knob"
    // mIntersectionMeshs[1] "Set"
    private final static String mIntersectionMeshs[] = {
            "Knob_part1", "Set_part1"
    };


    // --------------------------------------------
    // methods:

    public MyModelLeds(AssetManager assetManager, GameProps gameProps, GameSettings gameSettings, Vector3 location, Vector3 alignmentDegree) {
        super(assetManager, gameProps, gameSettings, location, alignmentDegree);
    }

    @Override
    public String GetModelName() {
        return("module_leds/module_leds.g3db");
    }

    @Override
    public void Load(Array<ModelInstance> instances, Array<Model> models, Environment environment) {
        super.Load(instances, models, environment);

        // set interaction meshs:
        super.CreateInteractionMeshs(mIntersectionMeshs);

        // Allows zooming for this module.
        mZoomAllowed = true;

        // set LED:
        mLED = new PointLight();
        mLED.setPosition(mLEDPosition);
        mLED.position.add(mLocation);
        mLED.setColor(Color.GREEN);
        mLED.setIntensity(LED_ENERGY);

        // load all display's textures as references:
        mLeds = new TextureAtlas(Gdx.files.internal("module_leds/leds.atlas"));
        mLedsRegions = mLeds.getRegions();

        mKnob = new TextureAtlas(Gdx.files.internal("module_leds/knob.atlas"));
        mKnobRegions = mKnob.getRegions();

        mIndex = new TextureAtlas(Gdx.files.internal("module_leds/index.atlas"));
        mIndexRegions = mIndex.getRegions();

        int i;
        // Collects the diffuse texture attributes so that UpdateDisplay can swap textures in the
        // model directly.
        for(i = 0; i < mLedsMaterials.length; i++) {
            // get material references from current model:
            mLedsMaterials[i] = mInstance.getMaterial("Led" + Integer.toString(i + 1)).get(TextureAttribute.class, TextureAttribute.Diffuse);
        }

        // The knob and index materials show the knob position and the current level.
        mKnobMaterial = mInstance.getMaterial("Knob").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mIndexMaterial = mInstance.getMaterial("Index").get(TextureAttribute.class, TextureAttribute.Diffuse);

        // set paper note to user:
        mPaper = new Texture(Gdx.files.internal(String.format("module_leds/paper_%1$s.png", mSettings.mLanguageSuffix)));
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        // The paper is 80% of the screen width, and its height keeps the texture's aspect ratio.
        mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

        // generate all parameters randomly ...
        Generate();

        // done; last action!
        mLoadingFinished = true;
    }

    @Override
    public void Free() {
        super.Free();
        mLeds.dispose();
        mKnob.dispose();
        mIndex.dispose();
    }

    // generate all properties randomly ...
    private void Generate() {

        Random rand = new Random();
        int r;
        for(int iLevel = 0; iLevel < 3; iLevel++) {
            for(int j = 0; j < mLedsIndex[iLevel].length; j++) {        // 28 leds per level
                // r is both the atlas region and the colour column of mLedCount, which has four
                // columns. The LED atlas is therefore expected to hold its regions in the order
                // red, green, blue, yellow, with no more than four.
                r = rand.nextInt(mLedsRegions.size);
                mLedCount[iLevel][r]++;
                mLedsIndex[iLevel][j] = r;
            }
        }

        // Shows level 0, the initial mCurrentLevel.
        UpdateDisplay();
    }

    private void UpdateDisplay() {
        // display:
        mIndexMaterial.set(mIndexRegions.get(mCurrentLevel));
        for(int j = 0; j < mLedsMaterials.length; j++) {
            // references from current model:
            mLedsMaterials[j].set(mLedsRegions.get(mLedsIndex[mCurrentLevel][j]));
        }
    }

    @Override
    public Texture GetPaper() {
        return mPaper;
    }


    // --------------------------------------------
    // private:

    // Solution:
    // choose a rule from the game properties, then a level, then compare
    // the LED counts of two colors on that level to get the knob position

    // level: 0-2 mean from level 1-3
    public void UpdateGetSolution(GameProps gameProps) {
        // Rules are tested in order, and the first one that applies wins. For example, mNrVocals=1
        // and mDipSwitchesOn=3 choose rule 1 before mistrails are looked at. Rule 1 also follows
        // knob mode 2 or 3, and rule 2 also follows battery mode 0 or 1.
        int iRuleToApply = 0;

        // evaluate rules:
        // first rule found first:
        if(gameProps.mNrVocals > 1) {
            iRuleToApply = 0;
        }
        else if(gameProps.mDipSwitchesOn > 2) {
            iRuleToApply = 1;
        }
        else if(gameProps.mMistrails > 0) {
            iRuleToApply = 2;
        }
        else if((gameProps.mKnobMode == 2) || (gameProps.mKnobMode == 3)) {
            iRuleToApply = 1;
        } else if((gameProps.mBatteryMode == 0) || (gameProps.mBatteryMode == 1)) {
            iRuleToApply = 2;
        } else {
            iRuleToApply = 3;
        }

        // property "level" may have 0 (level 1), 1 (level2), 2 (level3) values:
        int iWhichCountingLevel = 0;
        switch(iRuleToApply) {
            case 0:
                // -> use the level with the most red LEDs (first one on equal counts)
                int iGreatestRed = -1;
                for(int iLevel=0; iLevel<3; iLevel++) {
                    if(mLedCount[iLevel][LED_RED] > iGreatestRed) {
                        iWhichCountingLevel = iLevel;
                        iGreatestRed = mLedCount[iLevel][LED_RED];
                    }
                }

                // Ties between blue and green give position 3.
                if(mLedCount[iWhichCountingLevel][LED_BLUE] > mLedCount[iWhichCountingLevel][LED_GREEN]) {
                    mKnobPositionSolution = 1;
                } else {
                    mKnobPositionSolution = 3;
                }
                break;

            case 1:
                // When this rule comes from the knob mode, mMistrails is already 0, which selects
                // level 2; so does any value of 3 or more.
                if(gameProps.mMistrails == 1) {
                    iWhichCountingLevel = 0;
                } else if(gameProps.mMistrails == 2) {
                    iWhichCountingLevel = 1;
                } else {
                    iWhichCountingLevel = 2;
                }

                // Equal yellow and blue counts give position 0.
                if(mLedCount[iWhichCountingLevel][LED_YELLOW] < mLedCount[iWhichCountingLevel][LED_BLUE]) {
                    mKnobPositionSolution = 2;
                } else {
                    mKnobPositionSolution = 0;
                }

                break;

            case 2:
                if(gameProps.mFlashMode == 1) {
                    iWhichCountingLevel = 0;
                } else {
                    iWhichCountingLevel = 2;
                }

                // Positions 4 and 5 can only be matched when the knob atlas has at least six
                // regions, because the knob wraps at its region count.
                if(mLedCount[iWhichCountingLevel][LED_RED] > mLedCount[iWhichCountingLevel][LED_GREEN]) {
                    mKnobPositionSolution = 4;
                } else {
                    mKnobPositionSolution = 5;
                }

                break;

            case 3:
                // LCD modes other than 0 and 3 select level 2.
                if((gameProps.mLcdMode == 0)) {
                    iWhichCountingLevel = 0;
                } else if(gameProps.mLcdMode == 3) {
                    iWhichCountingLevel = 1;
                } else {
                    iWhichCountingLevel = 2;
                }

                // Equal yellow and green counts give position 3.
                if(mLedCount[iWhichCountingLevel][LED_YELLOW] < mLedCount[iWhichCountingLevel][LED_GREEN]) {
                    mKnobPositionSolution = 1;
                } else {
                    mKnobPositionSolution = 3;
                }
                break;
        }
    }


    // --------------------------------------------
    // interaction:

    @Override
    public int Action(MyInteractionMesh interactionMesh, GameProps gameProps) {
        if(mSolved) {
            return(ACTION_IGNORE);
        }

        int iResult = ACTION_IGNORE;

        // Each touch steps one position and wraps to 0 after the last region: with six regions, 5
        // becomes 0.
        if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[0])) {
            // change knob position:
            mKnobPosition++; if(mKnobPosition >= mKnobRegions.size) mKnobPosition = 0;
            mKnobMaterial.set( mKnobRegions.get(mKnobPosition) );
        } else if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[1])) {
            // The solution is worked out at press time, so it follows the GameProps values of that
            // moment.
            UpdateGetSolution(gameProps);

            // A mismatch returns ACTION_ERROR on every Set press, and the knob stays where it is.
            if(mKnobPosition == mKnobPositionSolution) {
                mInstance.getMaterial("LED").set(mColorGreen);
                iResult = ACTION_SOLVED;
                mSolved = true;

                // reset indicator and set all LEDs to green:
                mIndexMaterial.set(mIndexRegions.get(0));
                // After solving, every LED shows the green region and the index goes back to
                // region 0. Update stops cycling, so this display stays.
                int j;
                for(j = 0; j < mLedsMaterials.length; j++) {
                    // references from current model:
                    mLedsMaterials[j].set(mLedsRegions.get(LED_GREEN));
                }

            } else {
                iResult = ACTION_ERROR;
            }
        }

        return(iResult);
    }


    // --------------------------------------------
    // Lichter:

    @Override
    public PointLight GetLED(int lightNr) {
        return mLED;
    }

    @Override
    public void TransformLED(Matrix4 transform) {
        // Starting again from the local offset keeps repeated transforms from stacking.
        mLED.setPosition(mLEDPosition);
        mLED.position.mul(transform);
    }


    // --------------------------------------------
    // misc:

    @Override
    public void MeshTouchDown(MyInteractionMesh interactionMesh) {
    }

    @Override
    public void MeshTouchUp(MyInteractionMesh interactionMesh) {
    }

    @Override public int Update(long gameTimeMillis, GameProps gameProps) {
        // Once solved, Update returns at once, so the level no longer cycles.
        if(mSolved) {
            if(!mTurnedOff) {
                mTurnedOff = true;


            }

            return(0);
        }

        // Timing uses gameProps.mCurrentTimeMillis; the gameTimeMillis parameter is not read.
        if((gameProps.mCurrentTimeMillis - mLastMillis) > UPDATE_FREQUENCY) {
            // switch to the next level:
            mCurrentLevel++; if(mCurrentLevel >= 3) mCurrentLevel = 0;

            UpdateDisplay();
            // Recording the switch time keeps the next change at least 2000 ms away.
            mLastMillis = gameProps.mCurrentTimeMillis;
        }
        return 0;
    }

    @Override
    public String GetDescription() {
        // Returns a fixed text that does not depend on the module's state.
        return"Das ist ein Test. Modul: Symbole.";
    }
}
