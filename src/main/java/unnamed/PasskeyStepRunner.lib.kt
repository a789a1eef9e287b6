// PasskeyStepRunner's helper and the launches through it, moved here verbatim: no file names them,
// and the helper's class (CallWrapper with launchWithBundle/launchWithText, named nowhere else; the
// CallWrapper.java of the tree is a Compose restart block) is not in the files, so what they launch is
// not known. Left out of the build (left-out.txt).
package unnamed
/*
	private val helper: CallWrapper,

	suspend fun launchWithBundle(scope: CoroutineScope) {
		// argument must be a Bundle here (a String for launchWithText), or the cast throws.
		helper.launchWithBundle(scope, context, messageId, argument as Bundle)
	}

	suspend fun launchWithText(scope: CoroutineScope) {
		helper.launchWithText(scope, context, messageId, argument as String)
	}
*/
