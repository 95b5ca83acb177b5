/* Stand-in for the game's native library (Cocos2d-x code), not rebuilt: it writes the pay results it gets to standard error. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_cn_zaltelor_JungleField_MM_Main_returnPayResult(JNIEnv *env, jclass cls, jint lvl, jint result)
{
	fprintf(stderr, "returnPayResult(%d, %d)\n", lvl, result);
}
