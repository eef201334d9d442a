/*
 * Implements a code-entry puzzle module: nine keys build up a letter string, three knobs cycle
 * through atlas images, and one randomly chosen model image decides which rule set applies. Load
 * fetches the atlases and the knob and model material attributes, then Generate randomizes the
 * starting knob states and the model index. Action handles each click: letter keys append to
 * mCodeEntered, knob meshes advance their knob state, and the check key calls UpdateGetSolution
 * with the current GameProps to derive the required knob states and code, then compares both. A
 * correct check marks the module solved, and later clicks are ignored.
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

public class MyModelEnigma extends MyModel
{
    //Array of all mesh names that could be clicked
    private static final String[] mIntersectionMeshs = new String[]{"Key1_part1",
                                                                    "Key2_part1",
                                                                    "Key3_part1",
                                                                    "Key4_part1",
                                                                    "Key5_part1",
                                                                    "Key6_part1",
                                                                    "Key7_part1",
                                                                    "Key8_part1",
                                                                    "Key9_part1",
                                                                    "Knob1_part1",
                                                                    "Knob2_part1",
                                                                    "Knob3_part1"};
    //Matrix defining which key is correct
    private static final int[][] mKeyMatrix = new int[][]{{0, 1, 5, 5},
                                                          {2, 0, 3, 4},
                                                          {4, 5, 4, 1},
                                                          {1, 3, 3, 2}};

    //Matrix defining which code will be the correct one
    private static final String[][] mCodeMatrix = new String[][]{{"AABEFGD", "BEEAFCG"},
                                                                 {"CDGCDGB", "FDBAAEC"},
                                                                 {"FGBCFBG", "ECFGCBB"},
                                                                 {"GBCFDAG", "ACFEGBD"},
                                                                 {"CDFCDFA", "FBEGFAB"},
                                                                 {"GGFCABE", "CFDAGAG"}};

    private static final Vector3 mLEDPosition = new Vector3(2.26f, 4.38f, 1.5f); //LED position
    /**
     * Created in Load and repositioned by TransformLED; GetLED returns it for every index.
     */
    private PointLight mLED = null;

    private TextureAtlas mKnobs = null;                             //3 Knobs to enter correct keys for code
    private Array<TextureAtlas.AtlasRegion> mKnobsRegions = null;   //Possible states of each knob
    /**
     * Diffuse texture attributes of the Knob1 to Knob3 materials. Setting an atlas region on one
     * changes the image that knob shows, so mKnobStatus[i] and the region on mKnobsMaterial[i] are
     * always updated together.
     */
    private TextureAttribute[] mKnobsMaterial = new TextureAttribute[]{null, null, null};

    private TextureAtlas mModels = null;                            //Selectable enigma models
    private Array<TextureAtlas.AtlasRegion> mModelsRegions = null;
    private TextureAttribute mModelMaterial = null;

    /**
     * Each entry is an index into mKnobsRegions, kept within 0 to size-1 by the wrap in Action.
     */
    private int[] mKnobStatus = new int[]{0, 0, 0};                 //Defines the current status of each knob
    private int mModelIndex = 0;                                    //Defines the selected enigma model
    /**
     * Recomputed by UpdateGetSolution on every check press and all zeros before the first one.
     */
    private int[] mKnobsCorrect = new int[]{0, 0, 0};               //The correct knob states to disarm
    private String mCodeCorrect = "";                               //Code to be used to disarm
    /**
     * Grows by one letter per key press with no length limit. The seventh key and a failed check
     * clear it.
     */
    private String mCodeEntered = "";                               //User tries to enter correct code

    public MyModelEnigma(final AssetManager assetManager, final GameProps gameProps, final GameSettings gameSettings, final Vector3 iPosition, final Vector3 iRotation)
    {
        super(assetManager, gameProps, gameSettings, iPosition, iRotation);
    }

    @Override
    public void Load(final Array<ModelInstance> iInstanceArray, final Array<Model> iModelArray, final Environment iEnvironment)
    {
        super.Load(iInstanceArray, iModelArray, iEnvironment);
        super.CreateInteractionMeshs(mIntersectionMeshs);
        mZoomAllowed = true;

        // The LED sits at a fixed offset from the module, and adding mLocation places it in world
        // space until TransformLED recomputes it.
        mLED = new PointLight();
        mLED.setPosition(mLEDPosition);
        mLED.position.add(mLocation);
        mLED.setColor(Color.GREEN);
        mLED.setIntensity(LED_ENERGY);

        // The number of regions in the knob atlas sets how many states each knob cycles through.
        mKnobs = new TextureAtlas(Gdx.files.internal("module_enigma/knobs.atlas"));
        mKnobsRegions = mKnobs.getRegions();
        mKnobsMaterial[0] = mInstance.getMaterial("Knob1").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mKnobsMaterial[1] = mInstance.getMaterial("Knob2").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mKnobsMaterial[2] = mInstance.getMaterial("Knob3").get(TextureAttribute.class, TextureAttribute.Diffuse);

        mModels = new TextureAtlas(Gdx.files.internal("module_enigma/models.atlas"));
        mModelsRegions = mModels.getRegions();
        mModelMaterial = mInstance.getMaterial("Model").get(TextureAttribute.class, TextureAttribute.Diffuse);

        // The paper image is chosen by the language suffix from the settings.
        mPaper = new Texture(Gdx.files.internal(String.format("module_enigma/paper_%1$s.png", mSettings.mLanguageSuffix)));
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The paper is drawn at 80% of the screen width with the image's aspect ratio kept. For
        // example, a 1000-pixel-wide screen gives a width of 800, and a 512x1024 image then gets a
        // height of 800*1024/512 = 1600.
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

        // Must run after the knob and model attributes above are fetched, because it writes
        // regions into them.
        Generate();

        mLoadingFinished = true;
    }

    @Override
    public void Free()
    {
        // Disposes the two atlases created in Load after the base cleanup. These fields are only
        // set in Load, so Free relies on Load having run.
        super.Free();
        mKnobs.dispose();
        mModels.dispose();
    }

    /**
     * Uses a fresh unseeded Random, so each load gives different knob states and a different
     * model. Each value is drawn from 0 to the matching atlas region count minus 1, and the shown
     * images are set to match the drawn states.
     */
    private void Generate()
    {
        Random rnd = new Random();

        //Set random states for knobs
        for (int i = 0; i < mKnobStatus.length; i++)
        {
            mKnobStatus[i] = rnd.nextInt(mKnobsRegions.size);
            mKnobsMaterial[i].set(mKnobsRegions.get(mKnobStatus[i]));
        }

        //Set random states for enigma model
        mModelIndex = rnd.nextInt(mModelsRegions.size);
        mModelMaterial.set(mModelsRegions.get(mModelIndex));
    }

    /**
     * Derives the required knob states and code from the selected model and the given GameProps.
     * Example: model 0 with mFlashMode 0, mLcdMode 1 and mExplosiveMode 1 gives required knobs 1,
     * 0, 3. mKeyMatrix[3][1] is 3, and second knob 0 selects column 0, so the code is
     * mCodeMatrix[3][0], GBCFDAG.
     */
    private void UpdateGetSolution(final GameProps iGameProps)
    {
        // Each case sets the three required knob states, and cases 2 and 3 share one rule set.
        // When mModelIndex matches no case, mKnobsCorrect keeps its earlier values.
        switch(mModelIndex)
        {
            case 0:
                if(iGameProps.mFlashMode == 0)
                {
                    mKnobsCorrect[0] = 1;
                }
                else
                {
                    mKnobsCorrect[0] = 3;
                }

                if(iGameProps.mLcdMode == 1 || iGameProps.mLcdMode == 2)
                {
                    mKnobsCorrect[1] = 0;
                }
                else
                {
                    mKnobsCorrect[1] = 1;
                }

                if(iGameProps.mExplosiveMode == 1 || iGameProps.mExplosiveMode == 3)
                {
                    mKnobsCorrect[2] = 3;
                }
                else
                {
                    // For other explosive modes, the third knob copies mKnobMode from GameProps
                    // when it is 0 or more, and falls back to 0 otherwise.
                    if(iGameProps.mKnobMode > -1)
                    {
                        mKnobsCorrect[2] = iGameProps.mKnobMode;
                    }
                    else
                    {
                        mKnobsCorrect[2] = 0;
                    }
                }
            break;

            case 1:
                if(iGameProps.mLcdMode == 3 || iGameProps.mLcdMode == 4)
                {
                    mKnobsCorrect[0] = 2;
                }
                else
                {
                    mKnobsCorrect[0] = 0;
                }

                if(iGameProps.mFlashMode == 2)
                {
                    mKnobsCorrect[1] = 3;
                }
                else
                {
                    mKnobsCorrect[1] = 1;
                }

                if(iGameProps.mBatteryMode == 0 || iGameProps.mBatteryMode == 1)
                {
                    mKnobsCorrect[2] = 3;
                }
                else
                {
                    if(iGameProps.mExplosiveMode == 0)
                    {
                        mKnobsCorrect[2] = 2;
                    }
                    else
                    {
                        mKnobsCorrect[2] = 0;
                    }
                }
            break;

            case 2:
            case 3:
                if(iGameProps.mDipSwitchesOn > 2)
                {
                    mKnobsCorrect[0] = 2;
                }
                else
                {
                    mKnobsCorrect[0] = 0;
                }

                if(iGameProps.mFlashMode == 1)
                {
                    mKnobsCorrect[1] = 0;
                }
                else
                {
                    mKnobsCorrect[1] = 2;
                }

                if(iGameProps.mNrVocals >= 2)
                {
                    mKnobsCorrect[2] = 1;
                }
                else
                {
                    if(iGameProps.mBatteryType == 0)
                    {
                        mKnobsCorrect[2] = 2;
                    }
                    else
                    {
                        mKnobsCorrect[2] = 3;
                    }
                }
            break;

            case 4:
                if(iGameProps.mExplosiveMode == 2)
                {
                    mKnobsCorrect[0] = 0;
                }
                else
                {
                    mKnobsCorrect[0] = 1;
                }

                if(iGameProps.mFlashMode == 0)
                {
                    mKnobsCorrect[1] = 1;
                }
                else
                {
                    mKnobsCorrect[1] = 2;
                }

                // The third knob must equal mMistrails directly. That value is also the row index
                // into mKeyMatrix below, so it must lie in 0 to 3.
                mKnobsCorrect[2] = iGameProps.mMistrails;
            break;
        }

        //Get the correct key and code to use for this enigma:
        //the key row comes from mKeyMatrix, the code column from the second knob

        if(mKeyMatrix[mKnobsCorrect[2]][mKnobsCorrect[0]] == 0)
        {
            // The key value v read from mKeyMatrix picks row v of mCodeMatrix, and the six blocks
            // here cover v = 0 to 5, so at most one matches. In each block, a second knob state of
            // 1 or 2 selects column 1 and any other state selects column 0.
            if(mKnobsCorrect[1] == 1 || mKnobsCorrect[1] == 2)
            {
                mCodeCorrect = mCodeMatrix[0][1];
            }
            else
            {
                mCodeCorrect = mCodeMatrix[0][0];
            }
        }

        if(mKeyMatrix[mKnobsCorrect[2]][mKnobsCorrect[0]] == 1)
        {
            if(mKnobsCorrect[1] == 1 || mKnobsCorrect[1] == 2)
            {
                mCodeCorrect = mCodeMatrix[1][1];
            }
            else
            {
                mCodeCorrect = mCodeMatrix[1][0];
            }
        }

        if(mKeyMatrix[mKnobsCorrect[2]][mKnobsCorrect[0]] == 2)
        {
            if(mKnobsCorrect[1] == 1 || mKnobsCorrect[1] == 2)
            {
                mCodeCorrect = mCodeMatrix[2][1];
            }
            else
            {
                mCodeCorrect = mCodeMatrix[2][0];
            }
        }

        if(mKeyMatrix[mKnobsCorrect[2]][mKnobsCorrect[0]] == 3)
        {
            if(mKnobsCorrect[1] == 1 || mKnobsCorrect[1] == 2)
            {
                mCodeCorrect = mCodeMatrix[3][1];
            }
            else
            {
                mCodeCorrect = mCodeMatrix[3][0];
            }
        }

        if(mKeyMatrix[mKnobsCorrect[2]][mKnobsCorrect[0]] == 4)
        {
            if(mKnobsCorrect[1] == 1 || mKnobsCorrect[1] == 2)
            {
                mCodeCorrect = mCodeMatrix[4][1];
            }
            else
            {
                mCodeCorrect = mCodeMatrix[4][0];
            }
        }

        if(mKeyMatrix[mKnobsCorrect[2]][mKnobsCorrect[0]] == 5)
        {
            if(mKnobsCorrect[1] == 1 || mKnobsCorrect[1] == 2)
            {
                mCodeCorrect = mCodeMatrix[5][1];
            }
            else
            {
                mCodeCorrect = mCodeMatrix[5][0];
            }
        }
    }

    @Override
    public PointLight GetLED(final int iLedIndex)
    {
        // Returns the single LED whatever index is requested.
        return mLED;
    }

    @Override
    public void TransformLED(final Matrix4 iTransform)
    {
        // Resets the LED to its local offset before multiplying, so repeated calls don't compound
        // transforms. This also replaces the mLocation offset added in Load, leaving placement to
        // the transform.
        mLED.setPosition(mLEDPosition);
        mLED.position.mul(iTransform);
    }

    @Override
    public Texture GetPaper()
    {
        return mPaper;
    }

    @Override
    public String GetDescription()
    {
        return "";
    }

    @Override
    public String GetModelName()
    {
        return "module_enigma/module_enigma.g3db";
    };

    /**
     * Maps the clicked mesh by name, ignoring case, to its effect. Only a check press can return
     * ACTION_SOLVED or ACTION_ERROR; letter keys, the clear key and knob turns return
     * ACTION_IGNORE.
     */
    @Override
    public int Action(final MyInteractionMesh iActionMesh, final GameProps iGameProps)
    {
        int iStatus = ACTION_IGNORE;

        // Once the module is solved, every click is ignored and no state changes.
        if(mSolved)
        {
            return iStatus;
        }

        // Keys 1 to 6 append A to F, key 7 clears the entry, key 8 appends G, and key 9 runs the
        // check.
        if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[0]))
        {
            mCodeEntered += "A";
        }
        else if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[1]))
        {
            mCodeEntered += "B";
        }
        else if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[2]))
        {
            mCodeEntered += "C";
        }
        else if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[3]))
        {
            mCodeEntered += "D";
        }
        else if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[4]))
        {
            mCodeEntered += "E";
        }
        else if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[5]))
        {
            mCodeEntered += "F";
        }
        else if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[6]))
        {
            // Clearing restarts the entry without producing an error status.
            mCodeEntered = "";
        }
        else if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[7]))
        {
            mCodeEntered += "G";
        }
        else if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[8]))
        {
            boolean bSolve = false;

            // The solution is derived at this moment from the props passed with this click, not at
            // load time.
            UpdateGetSolution(iGameProps);

            if(mCodeEntered.equalsIgnoreCase(mCodeCorrect))
            {
                // Knob states are compared only after the code matches. The loop breaks at the
                // first mismatch, and bSolve is set only when the last index is reached, so all
                // three knobs must match. For example, states 1,0,3 against required 1,0,3 solve,
                // while 1,2,3 breaks at index 1.
                for(int i = 0; i < mKnobStatus.length; i++)
                {
                    if(mKnobStatus[i] != mKnobsCorrect[i])
                    {
                        break;
                    }
                    if(i == mKnobStatus.length - 1)
                    {
                        bSolve = true;
                    }
                }
            }

            if(bSolve)
            {
                mSolved = true;
                // Sets the LED material to the green colour attribute to show that the module is
                // solved.
                mInstance.getMaterial("LED").set(mColorGreen);
                iStatus = ACTION_SOLVED;
            }
            else
            {
                iStatus = ACTION_ERROR;
                // A failed check clears the entry so the next attempt starts empty; knob states
                // are kept.
                mCodeEntered = "";
            }
        }
        else if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[9]))
        {
            // Each press on a knob advances it by one state and wraps to 0 after the last region.
            // With four regions, for example, state 3 goes to 0.
            mKnobStatus[0]++;
            if(mKnobStatus[0] >= mKnobsRegions.size)
            {
                mKnobStatus[0] = 0;
            }
            mKnobsMaterial[0].set(mKnobsRegions.get(mKnobStatus[0]));
        }
        else if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[10]))
        {
            mKnobStatus[1]++;
            if(mKnobStatus[1] >= mKnobsRegions.size)
            {
                mKnobStatus[1] = 0;
            }
            mKnobsMaterial[1].set(mKnobsRegions.get(mKnobStatus[1]));
        }
        else if (iActionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[11]))
        {
            mKnobStatus[2]++;
            if(mKnobStatus[2] >= mKnobsRegions.size)
            {
                mKnobStatus[2] = 0;
            }
            mKnobsMaterial[2].set(mKnobsRegions.get(mKnobStatus[2]));
        }

        return iStatus;
    }

    @Override
    public void MeshTouchDown(final MyInteractionMesh iTouchDownMesh)
    {
    }

    @Override
    public void MeshTouchUp(final MyInteractionMesh iTouchUpMesh)
    {
    }

    @Override
    public int Update(final long iTimeStamp, final GameProps iGameProps)
    {
        return 0;
    }

}
