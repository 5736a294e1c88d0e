// Stand-in for Unity's player view, which the Unity engine supplies in a game: a plain FrameLayout.
package com.unity3d.player

import android.content.Context
import android.widget.FrameLayout

class UnityPlayer(context: Context) : FrameLayout(context)
