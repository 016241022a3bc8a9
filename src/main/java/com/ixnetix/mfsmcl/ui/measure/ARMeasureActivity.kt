/*
 * Lets the user tap detected AR planes to drop points. Each new point is joined to the previous
 * one by a green bar labelled with its length in centimetres, and from the third point on a
 * closing bar runs back to the first point. Taps append to dataArray, which drawLine and
 * drawCloseLine read from its tail; the undo button pops that tail, detaches its anchors and
 * redraws or removes the closing bar. The capture button saves an AR screenshot to a temp file and
 * copies it to the gallery only when storage access is granted. Materials and renderables are
 * built asynchronously, so nodes appear in callbacks after each handler returns.
 */
package com.ixnetix.mfsmcl.ui.measure

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.MotionEvent
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ShapeFactory
import com.google.ar.sceneform.rendering.ViewRenderable
import com.ixnetix.mfsmcl.MyApplication
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.databinding.ActivityArMeasureBinding
import com.ixnetix.mfsmcl.dialog.TipDialog
import com.ixnetix.mfsmcl.utils.ARScreenshotHelper
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.Constants
import com.ixnetix.mfsmcl.utils.GalleryUtils

import lib.mvvm.base.utils.BitmapSaver

import java.io.File
import kotlin.math.sqrt

class ARMeasureActivity : AppCompatActivity() {

    companion object {
        fun launcher(context: Context) {
            Intent(context, ARMeasureActivity::class.java).also {
                context.startActivity(it) }

        }
    }

    private lateinit var arFragment: CustomArFragment
    lateinit var binding: ActivityArMeasureBinding
    /**
     * Points in tap order, so the last element is always the newest; drawLine, drawCloseLine and
     * undo all depend on that order.
     */
    private val dataArray = ArrayList<AnchorInfo>()
    /**
     * Two separate codes let onActivityResult and onRequestPermissionsResult tell the settings
     * round trip apart from the runtime permission request.
     */
    private val storageSettingRequestCode = Utils.getRequestCode()
    private val perStorageRequestCode = Utils.getRequestCode()
    private val tipDialog = TipDialog(this)


    /**
     * The bar from the last point back to the first is kept here so that the old bar can be
     * removed whenever it is redrawn or no longer needed.
     */
    private var closeLineNode: Node? = null

    private var shouldCloseShape = true

    /**
     * On Android 11 (R) and above, all-files access is required; below that, both runtime read and
     * write permissions must be granted.
     */
    private fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }


    /**
     * 绘制最后一个点和第一个点的闭合
     */

    @SuppressLint("DefaultLocale")
    private fun drawCloseLine() {
        // Callers invoke this only with three or more points, so the first and last entries are
        // distinct.
        val lastNodeData = dataArray.last()
        val firstNodeData = dataArray[0]
        val node = lastNodeData.node
        val firstNode = firstNodeData.node
        val pose = lastNodeData.anchor.pose
        val firstPose = firstNodeData.anchor.pose
        // Straight-line distance in metres between the stored anchor poses; for example dx=0.3,
        // dy=0, dz=0.4 gives 0.5, shown as 50.0CM.
        val dx = pose.tx() - firstPose.tx()
        val dy = pose.ty() - firstPose.ty()
        val dz = pose.tz() - firstPose.tz()
        //计算距离
        val distance = sqrt((dx * dx + dy * dy + dz * dz).toDouble())

        // Drops the current closing bar at once, so it disappears even before the new material is
        // ready.
        closeLineNode?.let {
            arFragment.arSceneView.scene
                .removeChild(it)
        }
        // The bar's length, centre and rotation come from the scene nodes' world positions, not
        // from the anchor poses.
        val point1 = node.worldPosition
        val point2 = firstNode.worldPosition
        val difference = Vector3.subtract(point1, point2)
        val directionFromTopToBottom = difference.normalized()
        // Aligns the node's z axis with the direction between the two points, which is the axis
        // along which the cube's long side lies.
        val rotationFromAToB =
            Quaternion.lookRotation(directionFromTopToBottom, Vector3.up())
        // The material is built asynchronously, so closeLineNode is set only when this callback
        // runs. The callback drops the segment that stands by then, and draws only while its last
        // point is still the last, so a later tap or undo leaves no stale closing segment.
        MaterialFactory.makeOpaqueWithColor(
            this,
            Color(0.33f, 0.87f, 0.0f)
        )
            .thenAccept { material ->
                closeLineNode?.let { arFragment.arSceneView.scene.removeChild(it) }
                if (dataArray.size < 3 || dataArray.last() !== lastNodeData) return@thenAccept
                // A cube 1 cm square in cross-section and as long as the gap, centred on its own
                // origin.
                val model = ShapeFactory.makeCube(
                    Vector3(
                        0.01f, 0.01f,
                        difference.length()
                    ), Vector3.zero(), material
                )

                val lineNode = Node()
                lineNode.setParent(arFragment.arSceneView.scene)
                lineNode.setRenderable(model)
                // Placing it at the midpoint lets the centred cube reach both ends.
                lineNode.worldPosition = Vector3.add(point1, point2).scaled(0.5f)
                lineNode.worldRotation = rotationFromAToB
                this.closeLineNode = lineNode

                // The label comes from R.layout.renderable_text, whose root must be a TextView for
                // the cast below.
                ViewRenderable.builder()
                    .setView(this, R.layout.renderable_text)
                    .build()
                    .thenAccept { renderable: ViewRenderable ->
                        (renderable.view as TextView).text = String.format(
                            "%.1f", distance * 100
                        ) + "CM"
                        renderable.isShadowCaster = false
                        // The label is a child of the bar, turned 90° about y and raised 2 cm in
                        // the bar's local frame.
                        val labelNode = FaceToCameraNode()
                        labelNode.setParent(lineNode)
                        labelNode.localRotation = Quaternion.axisAngle(
                            Vector3(0f, 1f, 0f), 90f
                        )
                        labelNode.localPosition = Vector3(0f, 0.02f, 0f)
                        labelNode.renderable = renderable
                    }

            }


    }

    /**
     * 绘制上一个和当前测距点的距离线
     */
    @SuppressLint("DefaultLocale")
    private fun drawLine() {
        // The caller guarantees at least two points; the last two entries form the newest segment.
        val previousPointData = dataArray[dataArray.size - 2]
        val currentPointData = dataArray[dataArray.size - 1]

        val fromNode = previousPointData.node
        val currentPointDataNode = currentPointData.node
        val currentPointDataAnchor = currentPointData.anchor
        val previousAnchor = previousPointData.anchor
        val pose = currentPointDataAnchor.pose
        val previousPose = previousAnchor.pose
        val dx = pose.tx() - previousPose.tx()
        val dy = pose.ty() - previousPose.ty()
        val dz = pose.tz() - previousPose.tz()
        //计算距离
        val distance = sqrt((dx * dx + dy * dy + dz * dz).toDouble())

        // The length in metres is stored on the newer point, and the label callback multiplies it
        // by 100 for centimetres.
        currentPointData.length = distance


        // Adds another sphere with a 2 cm radius, in a lighter green, on the newer point's node,
        // overlapping the sphere made on tap.
        MaterialFactory.makeOpaqueWithColor(
            this,
            Color(0.53f, 0.92f, 0.0f)
        )
            .thenAccept { material ->
                val model = ShapeFactory.makeSphere(
                    0.02f,
                    Vector3(0.0f, 0.0f, 0.0f), material
                )

                val sphereNode = Node()
                sphereNode.setParent(currentPointDataNode)
                sphereNode.localPosition = Vector3.zero()
                sphereNode.renderable = model
            }
        val point1 = fromNode.worldPosition
        val point2 = currentPointDataNode.worldPosition
        val difference = Vector3.subtract(point1, point2)
        val directionFromTopToBottom = difference.normalized()
        val rotationFromAToB =
            Quaternion.lookRotation(directionFromTopToBottom, Vector3.up())
        MaterialFactory.makeOpaqueWithColor(
            this,
            Color(0.33f, 0.87f, 0.0f)
        )
            .thenAccept { material ->
                val model = ShapeFactory.makeCube(
                    Vector3(
                        0.01f, 0.01f,
                        difference.length()
                    ), Vector3.zero(), material
                )

                val targetNode = Node()
                // The bar is parented to the newer point's node, so removing that node on undo
                // also removes this bar and its label.
                targetNode.setParent(currentPointDataNode)
                targetNode.setRenderable(model)
                // The position is set in world space after parenting, so the midpoint does not
                // depend on the anchor node's pose.
                targetNode.worldPosition = Vector3.add(point1, point2).scaled(0.5f)
                targetNode.worldRotation = rotationFromAToB
                ViewRenderable.builder()
                    .setView(this, R.layout.renderable_text)
                    .build()
                    .thenAccept { renderable: ViewRenderable ->
                        (renderable.view as TextView).text = String.format(
                            "%.1f", currentPointData.length * 100
                        ) + "CM"
                        renderable.isShadowCaster = false
                        val labelNode = FaceToCameraNode()
                        labelNode.setParent(targetNode)
                        labelNode.localRotation = Quaternion.axisAngle(
                            Vector3(0f, 1f, 0f), 90f
                        )
                        labelNode.localPosition = Vector3(0f, 0.02f, 0f)
                        labelNode.renderable = renderable
                    }

            }


    }

    /**
     * Opens this app's details page in system settings; a negative code starts it without a
     * result, and any other code sends the return to onActivityResult.
     */
    private fun goApplicationSetting(requestCode: Int) {
        val localIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        localIntent.data = Uri.fromParts(
            "package",
            packageName,
            null
        )
        MyApplication.allowLoadSplash = false
        if (requestCode < 0) {
            startActivity(localIntent)

        } else {
            startActivityForResult(localIntent, requestCode)
        }
    }

    @SuppressLint("NewApi")
    private fun initAr() {
        // Each tap on a detected plane adds a point and its sphere, then the segment from the
        // previous point and the closing bar, as the point count allows.
        arFragment.setOnTapArPlaneListener { hitResult: HitResult, plane: Plane?, motionEvent: MotionEvent? ->
            val anchor = hitResult.createAnchor()
            val node = AnchorNode(anchor)

            // A second anchor from the same hit is kept in AnchorInfo for pose readings, separate
            // from the one owned by the AnchorNode.
            val storedAnchor = hitResult.createAnchor()
            val anchorInfo = AnchorInfo(
                "", storedAnchor, 0.0,
                node
            )
            // The point must be added before drawLine or drawCloseLine runs, because both read the
            // list's tail.
            this.dataArray.add(anchorInfo)
            node.setParent(arFragment.arSceneView.scene)
            MaterialFactory.makeOpaqueWithColor(
                this,
                Color(0.33f, 0.87f, 0.0f)
            )
                .thenAccept { material ->
                    val model = ShapeFactory.makeSphere(
                        0.02f,
                        Vector3.zero(), material
                    )
                    Node().apply {
                        setParent(node)
                        localPosition = Vector3.zero()
                        renderable = model
                    }

                }
            // One point shows only a sphere, two add a segment, and three or more also get a
            // closing bar.
            if (dataArray.size > 1) {
                drawLine()
            }
            if (shouldCloseShape && dataArray.size > 2) {
                drawCloseLine()
            }
        }
    }

    @SuppressLint("CommitTransaction")
    private fun initViews() {
        binding.last.setOnClickListener {
            // Undo with no points only shows a toast.
            if (this.dataArray.isEmpty()) {
                ToastUtil.showToast(this, "没有操作记录")
            } else {
                val currentPointData = dataArray.last()
                // Removing the anchor node also removes its children: the point's spheres and the
                // segment leading into it.
                arFragment.arSceneView.scene
                    .removeChild(currentPointData.node)
                // Both anchors of the point stop being tracked.
                (currentPointData.node as AnchorNode).anchor?.detach()
                currentPointData.anchor.detach()
                dataArray.removeLast()
                // With three or more points left, the closing bar is redrawn to the new last
                // point; otherwise it is removed.
                if (dataArray.size > 2) {
                    drawCloseLine()
                } else {
                    closeLineNode?.let {
                        arFragment.arSceneView.scene
                            .removeChild(it)
                    }

                }
            }
        }
        binding.taken.setOnClickListener {
            val arSceneView = arFragment.arSceneView
            // The bitmap is written to a timestamped temp jpg first, so the file exists whether or
            // not the gallery copy happens.
            ARScreenshotHelper.takeScreenshot(arSceneView) {
                val fileName =
                    "ar_${System.currentTimeMillis()}" + ".jpg"
                val path = Constants.getTempPath("", fileName)
                BitmapSaver.save(path, it)
                //检查是否有存储写和读的权限
                if (checkStoragePermission()) {
                    val file = File(path)

                    GalleryUtils.saveImageToGallery(this, "arPicture", file)
                    ToastUtil.showToast(this, "保存成功")

                } else {
                    tipDialog.show(
                        "获取存储权限用于保存您拍摄的照片至手机相册，或选择本地相册图片进行编辑", "去开启",
                        object : TipDialog.OnEventListener() {
                            override fun onConfirm() {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                    goApplicationSetting(storageSettingRequestCode)
                                } else {
                                    this@ARMeasureActivity.requestStoragePermission()
                                }

                            }
                        })
                }
            }

        }
        initAr()

    }

    /**
     * On Android 11+ it opens the all-files access screen if access is missing, with no result
     * callback; below 11 it asks for read and write, answered in onRequestPermissionsResult.
     */
    private fun requestStoragePermission() {
        //申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                )
                startActivity(intent)
            }
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ), perStorageRequestCode
            )
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Only the settings return is handled, and a toast asks again if access is still missing;
        // the screenshot is not exported again here.
        when (requestCode) {
            storageSettingRequestCode -> {
                if (!checkStoragePermission()) {
                    ToastUtil.showToast(this, "请授予App读写文件的权限")
                }

            }
        }
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityArMeasureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // arFragment must be assigned before initViews, which registers its tap listener through
        // initAr.
        arFragment = CustomArFragment()
        supportFragmentManager.beginTransaction().replace(binding.arContainer.id, arFragment)
            .commit()
        initViews()


    }

    override fun onDestroy() {
        super.onDestroy()
        arFragment.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Same check as after the settings round trip: a toast appears if access is still
            // missing.
            perStorageRequestCode -> {
                if (!checkStoragePermission()) {
                    ToastUtil.showToast(this, "请授予App读写文件的权限")
                }

            }
        }

    }
}
