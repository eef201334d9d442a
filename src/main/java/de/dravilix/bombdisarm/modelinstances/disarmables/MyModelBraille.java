/*
 * Runs a bomb module that shows two six-letter words in six letter slots, switching between them
 * every 2000 milliseconds, and is solved by stepping a mode display to a value taken from a lookup
 * table. Load reads the font and mode atlases, binds the six letter materials and the mode display
 * material, builds the LED and the manual paper, then calls Generate. Generate draws one word from
 * each list, stores their alphabet indices in mLetter and derives mSolutionMode from both words'
 * mapping values. Update flips mPlanePosition to switch the shown word, while Action handles the
 * minus, plus and enter meshes.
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

@SuppressWarnings("DataFlowIssue")
public class MyModelBraille extends MyModel {

    /**
     * Minimum gap, in the units of gameProps.mCurrentTimeMillis, between switches of the shown
     * word; a switch happens only once the gap exceeds 2000.
     */
    private static final long FLASH_FREQUENCY = 2000;
    /**
     * Action tests these names by position: index 0 lowers the mode, 2 raises it and 1 submits, so
     * the order must stay.
     */
    private static final String[] mIntersectionMeshs = new String[]{"Minus_part1", "Enter_part1", "Plus_part1"};
    /**
     * Two lists of 26 words, each exactly six letters long to fill the six slots; Generate draws
     * one word from each list.
     */
    private static final String[][] mPasswords = new String[][]{
            new String[]{"ACTUAL", "ADVERB", "CAMPUS", "CANVAS", "EXCESS", "ESCAPE", "GHETTO", "GROOVE", "INCOME", "INDEED", "KILLED", "KIDNEY", "MARGIN",
                    "MEMBER", "OBJECT", "OFFICE", "PEPPER", "PISTOL", "RAISED", "RETAIL", "TEMPLE", "TWENTY", "VISION", "VELVET", "WITHIN", "WINNER"},
            new String[]{"AGENCY", "ACTION", "CASTLE", "CHERRY", "EXPORT", "ENCODE", "GROUND", "GERMAN", "ISLAND", "IMPACT", "KEYBOX", "KEPLER", "MENTAL",
                    "METHOD", "ORANGE", "OXYGEN", "POLICY", "PURPLE", "RESULT", "REJECT", "TARGET", "TUNNEL", "VENICE", "VOTING", "WINTER", "WORKER"}};
    /**
     * Parallel to mPasswords, so entry [i][k] is the mapping value of word k in list i; every
     * value lies from 0 to 12, inside the 13 by 13 solution table.
     */
    private static final int[][] mPasswordMappings = new int[][]{
            new int[]{6, 0, 8, 4, 6, 10, 7, 8, 3, 10, 9, 7, 11, 3, 2, 12, 9, 1, 12, 0, 4, 5, 1, 11, 5, 2},
            new int[]{1, 6, 7, 4, 5, 2, 8, 3, 11, 10, 0, 12, 10, 4, 9, 5, 11, 0, 3, 12, 7, 6, 1, 9, 8, 2}
    };
    /**
     * Indexed as [mapping of the second word][mapping of the first word]; the cell is the mode
     * index the player must select.
     */
    private static final int[][] mPasswordSolution = new int[][] {
            new int[] {16, 4, 15, 3, 10, 12, 2, 13, 5, 6, 18, 7, 14},
            new int[] {16, 14, 12, 2, 19, 1, 5, 8, 17, 6, 3, 9, 4},
            new int[] {14, 6, 10, 12, 2, 0, 11, 1, 16, 8, 17, 18, 19},
            new int[] {12, 1, 16, 19, 3, 5, 18, 14, 15, 7, 0, 4, 6},
            new int[] {8, 17, 16, 14, 3, 18, 13, 11, 4, 12, 0, 10, 5},
            new int[] {15, 1, 18, 2, 16, 9, 0, 12, 14, 8, 10, 3, 4},
            new int[] {14, 12, 9, 7, 0, 17, 13, 2, 1, 18, 5, 10, 3},
            new int[] {10, 6, 18, 4, 17, 9, 2, 3, 8, 0, 1, 16, 12},
            new int[] {17, 5, 12, 18, 7, 2, 9, 3, 0, 19, 8, 1, 16},
            new int[] {2, 19, 18, 16, 5, 11, 0, 15, 4, 1, 8, 10, 14},
            new int[] {7, 8, 0, 10, 17, 11, 6, 4, 12, 15, 16, 9, 5},
            new int[] {4, 16, 15, 8, 7, 13, 1, 10, 6, 12, 2, 18, 3},
            new int[] {1, 4, 17, 6, 3, 15, 0, 10, 14, 12, 7, 2, 5}
    };

    private static final Vector3 mLEDPosition = new Vector3(3.10f, 4.38f, 2.7f);
    private PointLight mLED = null;

    private TextureAtlas mFont = null;
    private Array<TextureAtlas.AtlasRegion> mFontRegions = null;

    private TextureAtlas mModes = null;
    private Array<TextureAtlas.AtlasRegion> mModesRegions = null;

    /**
     * One diffuse texture per letter slot, taken in Load from the materials Letter1 to Letter6 and
     * retextured by UpdateDisplay.
     */
    private TextureAttribute[] mFontMaterial = new TextureAttribute[]{null, null, null, null, null, null};
    private TextureAttribute mModeMaterial = null;

    /**
     * One row of alphabet indices per drawn word; UpdateDisplay uses each index directly as a font
     * atlas region index.
     */
    private int[][] mLetter = new int[][]{{0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}};

    private int[] mPasswordIndex = new int[]{0, 0};

    private boolean mTurnedOff = false;

    private int mPlanePosition = 0;
    private long mLastMillis = 0;

    /**
     * Starts at a random mode region and is clamped, not wrapped, by the minus and plus meshes.
     */
    private int mSelectedMode = 0;
    private int mSolutionMode = 0;




    public MyModelBraille(AssetManager assetManager, GameProps gameProps, GameSettings gameSettings, Vector3 position, Vector3 rotation) {
        super(assetManager, gameProps, gameSettings, position, rotation);
    }

    @Override
    public void Load(Array<ModelInstance> instancesAll, Array<Model> modelsAll, Environment environmentAll) {
        // Stays ahead of the rest of Load, which reads mInstance for the interaction meshes and
        // materials.
        super.Load(instancesAll, modelsAll, environmentAll);
        super.CreateInteractionMeshs(mIntersectionMeshs);

        mZoomAllowed = true;

        mFont = new TextureAtlas(Gdx.files.internal("module_braille/font.atlas"));
        mFontRegions = mFont.getRegions();

        mModes = new TextureAtlas(Gdx.files.internal("module_braille/modes.atlas"));
        mModesRegions = mModes.getRegions();

        mFontMaterial[0] = mInstance.getMaterial("Letter1").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mFontMaterial[1] = mInstance.getMaterial("Letter2").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mFontMaterial[2] = mInstance.getMaterial("Letter3").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mFontMaterial[3] = mInstance.getMaterial("Letter4").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mFontMaterial[4] = mInstance.getMaterial("Letter5").get(TextureAttribute.class, TextureAttribute.Diffuse);
        mFontMaterial[5] = mInstance.getMaterial("Letter6").get(TextureAttribute.class, TextureAttribute.Diffuse);

        mModeMaterial = mInstance.getMaterial("Display").get(TextureAttribute.class, TextureAttribute.Diffuse);

        mLED = new PointLight();
        mLED.setPosition(mLEDPosition);
        mLED.position.add(mLocation);
        mLED.setColor(Color.GREEN);
        mLED.setIntensity(LED_ENERGY);

        // The manual page is chosen by the settings' language suffix; it is drawn at 80 percent of
        // the screen width with its aspect ratio kept, e.g. a 1000 pixel wide screen and a 512 by
        // 1024 image give 800 by 1600.
        mPaper = new Texture(Gdx.files.internal(String.format("module_braille/paper_%1$s.png", mSettings.mLanguageSuffix)));
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

        // Generate needs the atlases and the letter and mode materials, so it runs only after they
        // are set up.
        Generate(null);

        mLoadingFinished = true;

    }

    @Override
    public void Free() {
        super.Free();
        mFont.dispose();
        mModes.dispose();
    }

    /**
     * Worked example: if word 0 of each list is drawn, the words are ACTUAL and AGENCY with
     * mapping values 6 and 1, so mSolutionMode = mPasswordSolution[1][6] = 5, and the first row of
     * mLetter becomes 0, 2, 19, 20, 0, 11.
     */
    private void Generate(GameProps gameProps) {
        int[] passwordMappingValues = {0, 0};
        Random random = new Random();

        for (int i = 0; i < mPasswordIndex.length; i++) {
            mPasswordIndex[i] = random.nextInt(mPasswords[i].length);
            String password = mPasswords[i][mPasswordIndex[i]].toLowerCase();
            passwordMappingValues[i] = mPasswordMappings[i][mPasswordIndex[i]];
            for (int l = 0; l < mLetter[i].length; l++) {
                // Lowering the case first keeps every character between 'a' and 'z', so
                // subtracting 97 gives 0 to 25.
                char character = password.charAt(l);
                // alphabet index, 'a' = 0
                mLetter[i][l] = character - 97;
            }
        }

        mSolutionMode = mPasswordSolution[passwordMappingValues[1]][passwordMappingValues[0]];

        // The random starting mode may by chance already equal the solution.
        mSelectedMode = random.nextInt(mModesRegions.size);
        mModeMaterial.set(mModesRegions.get(mSelectedMode));

        // Shows the row picked by mPlanePosition at once instead of waiting for Update.
        UpdateDisplay();

    }

    private void UpdateDisplay() {
        for (int i = 0; i < mLetter[mPlanePosition].length; i++) {
            mFontMaterial[i].set(mFontRegions.get(mLetter[mPlanePosition][i]));
        }
    }

    @Override
    public Texture GetPaper() {
        return mPaper;
    }

    @Override
    public int Action(MyInteractionMesh intersectionMesh, GameProps gameProps) {

        if (mSolved) {
            return ACTION_IGNORE;
        }

        // Meshes are matched by their toString name, ignoring case.
        if (intersectionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[0])) {
            mSelectedMode--;
            if (mSelectedMode < 0) {
                mSelectedMode = 0;
            }
            mModeMaterial.set(mModesRegions.get(mSelectedMode));
        } else if (intersectionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[2])) {
            mSelectedMode++;
            if (mSelectedMode >= mModesRegions.size) {
                mSelectedMode = mModesRegions.size - 1;
            }
            mModeMaterial.set(mModesRegions.get(mSelectedMode));
        } else if (intersectionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[1])) {
            // Enter solves only when the shown mode equals mSolutionMode; any other mode returns
            // an error and leaves the selection as it is.
            if (mSelectedMode == mSolutionMode) {
                mSolved = true;
                mInstance.getMaterial("LED").set(mColorGreen);
                return ACTION_SOLVED;
            } else {
                return ACTION_ERROR;
            }
        }

        return ACTION_IGNORE;
    }

    @Override
    public void MeshTouchDown(MyInteractionMesh intersectionMesh) {

    }

    @Override
    public void MeshTouchUp(MyInteractionMesh intersectionMesh) {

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
    public int Update(long timeStamp, GameProps gameProps) {
        // Once solved, the letters stop switching and stay on the last shown word.
        if (mSolved) {
            if (!mTurnedOff) {
                mTurnedOff = true;
            }
            return 0;
        }

        // mLastMillis starts at 0, so the first switch comes on the first update whose clock is
        // past 2000; after that each switch waits more than 2000 from the previous one.
        if (gameProps.mCurrentTimeMillis - mLastMillis > FLASH_FREQUENCY) {
            mPlanePosition++;
            if (mPlanePosition >= mLetter.length) {
                mPlanePosition = 0;
            }
            UpdateDisplay();
            mLastMillis = gameProps.mCurrentTimeMillis;
        }

        return 0;
    }

    @Override
    public String GetDescription() {
        return "";
    }

    @Override
    public String GetModelName() {
        return "module_braille/module_braille.g3db";
    }
}
