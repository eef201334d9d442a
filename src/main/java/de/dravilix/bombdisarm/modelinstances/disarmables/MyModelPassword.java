/*
 * Runs the password disarm module: five letter columns each cycle through five candidate letters,
 * and a check button tests the word they show. Load sets up the LED, the letter atlas, the five
 * Digit material textures and the instruction paper, then calls Generate. Generate picks a word
 * from mPasswords, fills mLetters so slot 0 of each column holds that word's letter, picks random
 * starting slots, and draws them through UpdateDisplay. Action steps a column's slot forward or
 * backward and redraws. On the check button it assembles the shown word and solves the module when
 * that word is in mPasswords.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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

public class MyModelPassword extends MyModel {
	// 0-4: letter forward, 5-9: letter backward, 10: check button
	private static final String[] mIntersectionMeshs = {"Cube.007_part1", "Cube.027_part1", "Cube.025_part1",
													 	"Cube.030_part1", "Cube.002_part1", "Cube.000_part1",
													 	"Cube.037_part1", "Cube.032_part1", "Cube.036_part1",
													 	"Cube.033_part1", "Cube.005_part1"};

	/**
	 * Candidate words, all of five lowercase letters; Generate picks one of them at random, and
	 * Action compares the entered word against every entry here.
	 */
	private static final String[] mPasswords = {"about", "after", "again", "begin",
												"bread", "dirty", "daily", "first",
												"found", "great", "giant", "large",
												"learn", "never", "noise", "offer",
												"outer", "proof", "proud", "shell",
												"sharp", "union", "under", "zebra",
												"zoris"
	};

	/**
	 * LED offset in module-local space; Load adds mLocation to it, while TransformLED multiplies
	 * it by a full transform instead.
	 */
	private static final Vector3 mLEDPosition = new Vector3(3.37f, 4.36f, 2.1f);

	private PointLight	mLED = null;

	private TextureAtlas mDigitalLetters = null;
	/**
	 * A letter number n (0 for 'a') is used directly as an index into these regions, and Action
	 * turns the same number back into a character, so region order is taken as alphabet order.
	 */
	private Array<TextureAtlas.AtlasRegion> mDigitalLettersRegions = null;

	private String mPasswordString = "";
	/**
	 * Letter numbers of the chosen word; for example, "bread" gives {1, 17, 4, 0, 3}.
	 */
	private int[] mPasswordIndex = {0, 0, 0, 0, 0};

	/**
	 * Per column, five candidate letter numbers: slot 0 holds the password letter and slots 1-4
	 * are random region indices.
	 */
	private int[][] mLetters = new int[5][5];
	/**
	 * Slot of mLetters that each column currently shows, kept in 0-4 by Generate and by the
	 * wrap-around in Action.
	 */
	private int[] mLetterIndex = {0, 0, 0, 0, 0};
	/**
	 * Diffuse textures of the Digit1-Digit5 materials; UpdateDisplay swaps their region to change
	 * the shown letter.
	 */
	private TextureAttribute[] mMaterialLetter = {null, null, null, null, null};

	public MyModelPassword(AssetManager assets, GameProps props, GameSettings settings, Vector3 startPos, Vector3 startRot) {
		super(assets, props, settings, startPos, startRot);
	}

	@Override
	public void Load(Array<ModelInstance> instances, Array<Model> models, Environment environment) {
		super.Load(instances, models, environment);
		CreateInteractionMeshs(mIntersectionMeshs);

		mZoomAllowed = true;

		// LED
		mLED = new PointLight();
		mLED.setPosition(mLEDPosition);
		// Adding mLocation gives a world position; later TransformLED calls replace this position
		// rather than add to it.
		mLED.position.add(mLocation);
		mLED.setColor(Color.GREEN);
		mLED.setIntensity(LED_ENERGY);

		// Textures
		mDigitalLetters = new TextureAtlas(Gdx.files.internal("module_password/letters.atlas"));
		mDigitalLettersRegions = mDigitalLetters.getRegions();

		// used materials
		mMaterialLetter[0] = mInstance.getMaterial("Digit1").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mMaterialLetter[1] = mInstance.getMaterial("Digit2").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mMaterialLetter[2] = mInstance.getMaterial("Digit3").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mMaterialLetter[3] = mInstance.getMaterial("Digit4").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mMaterialLetter[4] = mInstance.getMaterial("Digit5").get(TextureAttribute.class, TextureAttribute.Diffuse);

		// Instruction paper
		mPaper = new Texture(Gdx.files.internal(String.format("module_password/paper_%1$s.png", mSettings.mLanguageSuffix)));
		mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The paper is drawn at 80% of screen width with its aspect ratio kept: a 1000 px screen
		// and a 512x1024 paper give 800 x 1600.
		mPaperDrawWidth = Gdx.graphics.getWidth() * 0.80f;
		mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

		// Generate must run after the regions and Digit materials above are set, because it ends
		// with UpdateDisplay.
		Generate();
		mLoadingFinished = true;
	}

	@Override
	public void Free() {
		super.Free();
		mDigitalLetters.dispose();
	}

	private void Generate() {
		Random rn = new Random();

		// select random word from table
		int pos = rn.nextInt(mPasswords.length);
		mPasswordString = MyModelPassword.mPasswords[pos];


		for (int i=0; i<5; i++) {
			// Subtracting 'a' maps the word's lowercase letters to 0-25; with "zebra" the first
			// column gets 25.
			mPasswordIndex[i] = mPasswordString.charAt(i) - 'a';	// take password serial numbers of the letters
			mLetters[i][0] = mPasswordIndex[i];
			// fill array with random numbers
			for (int j=1; j<5; j++) {
				// Random slots can repeat each other or the password letter, and they may index
				// any region of the atlas.
				int number = rn.nextInt(mDigitalLettersRegions.size);
				mLetters[i][j] = number;
			}

			// Random select: array index 0-4
			mLetterIndex[i] = rn.nextInt(5);
		}
		UpdateDisplay();
	}

	/***************************************************************************************************************************************************/
	// Zoomed in on module
	@Override
	public Texture GetPaper() {
		return mPaper;
	}

	/***************************************************************************************************************************************************/
	private void UpdateDisplay() {
		// Each column shows the region named by its current slot; with mLetterIndex[2] = 3, column
		// 2 shows region mLetters[2][3].
		for (int i=0; i<5; i++) {
			int index = mLetterIndex[i];
			int letter = mLetters[i][index];		// Index Buchstabe
			TextureRegion tex = mDigitalLettersRegions.get(letter);
			mMaterialLetter[i].set(tex);
		}
	}

	/**
	 * Meshes 0-9 step a column and return ACTION_IGNORE, and mesh 10 checks the word and returns
	 * ACTION_SOLVED or ACTION_ERROR. Every press returns ACTION_IGNORE once the module is solved.
	 */
	@Override
	public int Action(MyInteractionMesh interactionMesh, GameProps props) {
		if (mSolved) return ACTION_IGNORE;

		boolean found = false;

		// Iterate changing letter
		int idx;

		// Only the first ten names are stepping buttons; the check button at index 10 is handled
		// further down.
		for (int i=0; i<10; i++) {
			if (interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[i])) {
				idx = i;
				// Backward buttons map back to their column: mesh 7 becomes column 2, where slot 0
				// wraps to 4. Forward buttons wrap slot 4 to 0.
				if (idx > 4) {
					idx -= 5;		// 5-9: Backward
					mLetterIndex[idx]--;
					if (mLetterIndex[idx] < 0) mLetterIndex[idx] = 4;
				}
				else {
					mLetterIndex[idx]++;
					if (mLetterIndex[idx] > 4) mLetterIndex[idx] = 0;
				}
				break;
			}
		}

		// The display is redrawn on every press, including the check button and meshes that match
		// no name.
		UpdateDisplay();

		if (interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[10])) {
			String entered = "";
			String target = "";
			// build entered and target words from the letter indices
			for (int i=0; i<5; i++) {
				// 97 is 'a', so the shown letter numbers become the entered word.
				entered += Character.toString((char)(97 + mLetters[i][mLetterIndex[i]]));
				target += Character.toString((char)(97 + mPasswordIndex[i]));
			}

			// Search for entered password at table
			for (int i=0; i<mPasswords.length; i++) {
				// The entered word counts as found when it equals any table entry, ignoring case.
				if (mPasswords[i].equalsIgnoreCase(entered)) {
					found = true;
					break;
				}
			}

			if (found) {
				// The LED material turns green, and mSolved makes every later Action return
				// ACTION_IGNORE.
				mInstance.getMaterial("LED").set(mColorGreen);
				mSolved = true;
				return ACTION_SOLVED;
			}
			else {
				return ACTION_ERROR;
			}
		}

		return ACTION_IGNORE;
	}

	/** Returns point light LED of this class */
	@Override
	public PointLight GetLED(int index) {return mLED;}

	@Override
	public void TransformLED(Matrix4 transform) {
		// Resetting to the local offset before multiplying keeps repeated calls from stacking
		// transforms.
		mLED.setPosition(mLEDPosition);
		mLED.position.mul(transform);
	}

	@Override
	public int Update(long timeInMillis, GameProps props) {return 0;}

	@Override
	public String GetDescription() {
		return "";
	}

	@Override
	public String GetModelName() {
		return "module_password/module_password.g3db";
	}

	@Override
	public void MeshTouchDown(MyInteractionMesh mesh) {}

	@Override
	public void MeshTouchUp(MyInteractionMesh interactionMesh) {}
}
