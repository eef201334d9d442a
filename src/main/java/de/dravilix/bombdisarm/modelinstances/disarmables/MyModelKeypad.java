/*
 * Runs a keypad puzzle: Load wires the touchable meshes, a green point light, the digit and
 * fingerprint atlases and the model's display and key materials, then Generate picks a secret
 * three-digit code. The code's digits are all different, and the keys for them get fingerprint
 * textures. Action turns each touched mesh into a reset, a digit entry or a check. Digits shift
 * into an eight-slot display whose value 10 the code's own comment calls an empty digit, and the
 * check compares that display with the code. Load must run before Action or Generate, because both
 * write through material references that Load collects.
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

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class MyModelKeypad extends MyModel {

    // keypad:
    private static final Vector3 mLEDPosition = new Vector3(2.26f, 4.38f, 1.5f);
    /**
     * The light starts at mLEDPosition plus the module location in Load; TransformLED later
     * replaces that with mLEDPosition transformed by a matrix.
     */
    private PointLight mLED = null;

    // digits-display:
    private TextureAtlas mDigits = null;
    /**
     * Looked up by the slot value, so the atlas needs regions 0 to 10, where 10 is the value
     * ResetDigits writes.
     */
    private Array<TextureAtlas.AtlasRegion> mDigitsRegions = null;
    private TextureAtlas mFingerprints = null;
    /**
     * Indexed by digit; only the regions of the three code digits are put on keys.
     */
    private Array<TextureAtlas.AtlasRegion> mFingerprintsRegions = null;
    /**
     * Slot i is the material named Digit(i+1); slot 0 receives the newest digit.
     */
    private TextureAttribute[] mDigitsMaterials = {null, null, null, null, null, null, null, null};
    /**
     * Index equals the key's digit, from material Keypad0 to Keypad9, so mKeysMaterials[d] is the
     * key for digit d.
     */
    private TextureAttribute[] mKeysMaterials = {null, null, null, null, null, null, null, null, null, null};

    // logic:
    private int[] mEnteredDigits = {10, 10, 10, 10, 10, 10, 10, 10};
    /**
     * Counts failed checks since the last error; it goes back to 0 when the sixth failure returns
     * ACTION_ERROR.
     */
    private int mNrLocalMistrails = 0;
    /**
     * Filled by Generate with three distinct digits, read as hundreds, tens and units when
     * checking.
     */
    private int[] mCorrectDigits = {0, 0, 0};

    // intersection meshs:
    // mIntersectionMeshs[0] Reset der Anzeige
    // mIntersectionMeshs[1] - [10] Eingabe der Ziffern 0 - 9
    // mIntersectionMeshs[11] Prüfen der Eingabe
    private final static String mIntersectionMeshs[] = {
            "Mesh_part1", "Mesh.001_part1", "Mesh.011_part1", "Mesh.010_part1", "Mesh.009_part1",
            "Mesh.006_part1", "Mesh.007_part1", "Mesh.008_part1", "Mesh.005_part1", "Mesh.004_part1",
            "Mesh.003_part1", "Mesh.002_part1"
    };


    // --------------------------------------------
    // methods:

    public MyModelKeypad(AssetManager assetManager, GameProps gameProps, GameSettings gameSettings, Vector3 location, Vector3 alignmentDegree) {
        super(assetManager, gameProps, gameSettings, location, alignmentDegree);
    }

    @Override
    public String GetModelName() {
        return("module_keypad/module_keypad.g3db");
    }

    @Override
    public void Load(Array<ModelInstance> instances, Array<Model> models, Environment environment) {
        super.Load(instances, models, environment);

        // set interaction meshs:
        super.CreateInteractionMeshs(mIntersectionMeshs);

        mZoomAllowed = true;

        // set LED:
        mLED = new PointLight();
        mLED.setPosition(mLEDPosition);
        // Moves the local LED offset to the module's location in the world.
        mLED.position.add(mLocation);
        mLED.setColor(Color.GREEN);
        mLED.setIntensity(LED_ENERGY);

        // load all display's textures as references:
        mDigits = new TextureAtlas(Gdx.files.internal("module_keypad/digits.atlas"));
        mDigitsRegions = mDigits.getRegions();

        mFingerprints = new TextureAtlas(Gdx.files.internal("module_keypad/fingerprints.atlas"));
        mFingerprintsRegions = mFingerprints.getRegions();

        int i;
        // Collects the diffuse texture attributes so that later set calls change the model's
        // display directly.
        for(i = 0; i < mDigitsMaterials.length; i++) {
            // get material references from current model:
            mDigitsMaterials[i] = mInstance.getMaterial("Digit" + Integer.toString(i + 1)).get(TextureAttribute.class, TextureAttribute.Diffuse);
        }
        for(i = 0; i < mKeysMaterials.length; i++) {
            // get material references from current model:
            mKeysMaterials[i] = mInstance.getMaterial("Keypad" + Integer.toString(i)).get(TextureAttribute.class, TextureAttribute.Diffuse);
        }

        // set paper note to user:
        mPaper = new Texture(Gdx.files.internal(String.format("module_keypad/paper_%1$s.png", mSettings.mLanguageSuffix)));
        // Display width is 80% of the screen width, and the height keeps the texture's aspect
        // ratio: for a 1000 px screen and a 512x1024 texture, that is 800 x 1600.
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

        // generate all parameters randomly ...
        Generate();

        // done; last action!
        mLoadingFinished = true;
    }

    @Override
    public void Free() {
        super.Free();
        mDigits.dispose();
        mFingerprints.dispose();
    }

    // generate all properties randomly ...
    private void Generate() {
        // Start with every slot empty and push that state to the materials before the keys are
        // textured.
        ResetDigits();
        ShowDigits();

        // get random correct code: set all digits as possible first:
        ArrayList<Integer> possibleCodes = new ArrayList<Integer>(10);
        for(int i = 0; i < 10; i++) {
            possibleCodes.add(i);
        }

        // extract available digits randomly as the correct code:
        Random rand = new Random();
        for(int i = 0; i < mCorrectDigits.length; i++) {
            // Drawing by index from a shrinking pool makes the digits distinct: for example r=3
            // takes 3, and the pool drops to nine entries without it.
            int r = rand.nextInt(possibleCodes.size());
            mCorrectDigits[i] = possibleCodes.get(r);
            mKeysMaterials[ mCorrectDigits[i] ].set(mFingerprintsRegions.get( mCorrectDigits[i] ));

            // Removes by position (remove(int)), not by value, because r is an int index.
            possibleCodes.remove(r);
        }
    }

    @Override
    public Texture GetPaper() {
        return mPaper;
    }


    // --------------------------------------------
    // private:

    private void ShowDigits() {
        // Maps each slot value (0-9, or 10 for empty) to its atlas region.
        for(int i=0; i<mEnteredDigits.length; i++) {
            mDigitsMaterials[i].set(mDigitsRegions.get(mEnteredDigits[i]));
        }
    }

    private void ResetDigits() {
        for(int i=0; i<mEnteredDigits.length; i++) {
            mEnteredDigits[i] = 10;
        }
    }

    /**
     * Shifts every slot up by one, dropping slot 7: for example [1,10,...] plus 2 becomes
     * [2,1,10,...]. The newest digit is therefore the units digit.
     */
    private void AddDigit(int newDigit) {
        // drop last entry by moving all others:
        for(int i=mEnteredDigits.length-1; i>0; i--) {
            mEnteredDigits[i] = mEnteredDigits[i-1];
        }

        // new digits always at 7-segment-display's first position:
        mEnteredDigits[0] = newDigit;
    }

    /**
     * Slot 7 is compared with the first padded character and slot 0 with the last. For code 4,0,7
     * the value is 407, padded "00000407": slots 7 to 3 may be 0 or 10, slot 2 must be 4, slot 1
     * exactly 0 and slot 0 exactly 7. Entering 4,0,7 or 0,4,0,7 passes. For code 0,5,3 (value 53),
     * entering just 5,3 also passes.
     */
    private boolean CheckDigitsValue(int iValue) {
        // compare the value, padded to 8 digits, with the display;
        // leading zeros may also be shown as empty digits (10)

        // fill 0:
        String valueDigits = String.format(Locale.ROOT, "%08d", iValue);
        int i, c;
        boolean found0 = true;
        for(i = mEnteredDigits.length - 1; i >= 0; i--) {
            // Parses the single character that lines up with slot i.
            c = Integer.parseInt( valueDigits.substring(mEnteredDigits.length - 1 - i, mEnteredDigits.length - 1 - i+1) );

            if(c == 0) {
                if(found0) {
                    if((mEnteredDigits[i] != c) && (mEnteredDigits[i] != 10)) {     // nur 0 oder LEER möglich bis zur ersten Ziffer ungleich 0
                        return(false);
                    }
                } else {
                    if(mEnteredDigits[i] != c ) {
                        return(false);
                    }
                }
            } else {
                if(mEnteredDigits[i] != c ) {
                    return(false);
                } else {
                    found0 = false;
                }
            }
        }

        return true;
    }


    // --------------------------------------------
    // interaction:

    @Override
    public int Action(MyInteractionMesh interactionMesh, GameProps gameProps) {
        if(mSolved) {
            return(ACTION_IGNORE);
        }

        // Resets and digit presses return ACTION_IGNORE; only a check can change the result.
        int iResult = ACTION_IGNORE;

        // Mesh names are matched without regard to case; index 0 resets, indices 1-10 enter digits
        // 0-9 and index 11 checks.
        if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[0])) {
            ResetDigits();
        } else if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[1])) {
            AddDigit(0);
        } else if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[2])) {
            AddDigit(1);
        } else if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[3])) {
            AddDigit(2);
        } else if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[4])) {
            AddDigit(3);
        } else if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[5])) {
            AddDigit(4);
        } else if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[6])) {
            AddDigit(5);
        } else if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[7])) {
            AddDigit(6);
        } else if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[8])) {
            AddDigit(7);
        } else if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[9])) {
            AddDigit(8);
        } else if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[10])) {
            AddDigit(9);
        } else if(interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[11])) {       // Taste zum Prüfen

            // check value:
            if(!CheckDigitsValue(mCorrectDigits[0] * 100 + mCorrectDigits[1] * 10 + mCorrectDigits[2])) {
                // increase mistrails:
                ++mNrLocalMistrails;
                // Failures one to five only clear the display and return ACTION_IGNORE; the sixth
                // returns ACTION_ERROR and starts the count again.
                if(mNrLocalMistrails >= 6) {
                    mNrLocalMistrails = 0;
                    iResult = ACTION_ERROR;
                }

                // clear digits:
                ResetDigits();
            } else {
                // !!! TURN ON SUCCESS CODE:
                mInstance.getMaterial("LED").set(mColorGreen);
                // Once solved, Action returns ACTION_IGNORE for every later touch.
                mSolved = true;

                iResult = ACTION_SOLVED;
            }
        }

        // Runs after every unsolved action, so reset, entry and a failed check all show at once.
        ShowDigits();

        return(iResult);
    }


    // --------------------------------------------
    // Lichter:

    @Override
    public PointLight GetLED(int lightNr) {
        // lightNr is ignored; the module has one light.
        return mLED;
    }

    @Override
    public void TransformLED(Matrix4 transform) {
        // Resetting to the local offset before multiplying keeps repeated calls from compounding
        // transforms.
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

    @Override
    public int Update(long gameTimeMillis, GameProps gameProps) {
        // The keypad has no timed behaviour.
        return 0;
    }

    @Override
    public String GetDescription() {
        return "";
    }
}
