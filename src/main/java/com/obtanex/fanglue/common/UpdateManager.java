/*
 * Runs the in-app update flow and holds the state its helper classes share, since the download
 * task, handler and listeners read and write the package-private fields directly. showUpdateDialog
 * prompts when the version strings differ. Confirming calls showProgressDialog, which builds the
 * progress views and then calls startDownload. The handler's code 2 calls installApk, which
 * launches the system installer only for a file whose package name and signature set match the
 * running app.
 */
package com.obtanex.fanglue.common;

import android.os.Environment;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvavo.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class UpdateManager {

    ProgressBar progressBar;
    TextView progressText;
    String apkUrl = "http://203.0.113.1/update.apk";
    boolean cancelled = false;
    Context context;
    /**
     * The field is static, so its value outlives each instance and is shared by all of them. It
     * starts at true, and a constructor given anything but "1" or "0" keeps the previous value.
     */
    public static boolean mandatory = true;

    private String newVersion = "2.0";
    private String currentVersion = "1.0";
    private String updateMessage = "更新描述";

    /**
     * Starts true and becomes false only when showUpdateDialog sees equal version strings, so
     * isNeedUpdate reflects the check only after that call.
     */
    private boolean needUpdate = true;

    public UpdateManager(Context context, String currentVersion,
                         String newVersion, String apkUrl, String isForce) {
        this.context = context;
        this.currentVersion = currentVersion;
        this.newVersion = newVersion;
        this.apkUrl = apkUrl;
        // A null isForce throws NullPointerException here.
        if (isForce.equals("1"))
            mandatory = true;
        else if (isForce.equals("0"))
            mandatory = false;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    private AlertDialog updateDialog;

    // 显示更新提示框
    public void showUpdateDialog() {
        // Plain string equality: "2.0" against "2.00" counts as different and prompts, and so does
        // a newVersion older than currentVersion.
        if (newVersion.equals(currentVersion)) {
            needUpdate = false;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, 3);
            builder.setTitle("发现新版本:" + newVersion);
            builder.setMessage(updateMessage);
            builder.setPositiveButton("现在更新", new UpdateConfirmListener(this));
            if (mandatory == false) {
                builder.setNegativeButton("待会更新", new UpdateLaterListener(this));
            }
            updateDialog = builder.create();
            // The back key and outside touches cannot dismiss the prompt, so when mandatory is set
            // the confirm button is the only way out.
            updateDialog.setCancelable(false);
            updateDialog.show();
        }
    }

    AlertDialog progressDialog;

    // 显示下载进度条
    public void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 3);
        builder.setTitle("正在更新");
        View view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
        progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
        progressText = (TextView) view.findViewById(R.id.progress_num);
        builder.setView(view);
        if (mandatory == false) {
            builder.setNegativeButton("取消", new UpdateCancelListener(this));
        }
        progressDialog = builder.create();
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Started only after progressBar and progressText are assigned, because message 1 from the
        // download writes to them.
        startDownload();

    }

    int progress;

    Handler handler = new UpdateHandler(this);

    // 启动线程下载文件
    public void startDownload() {
        new Thread(new ApkDownloadTask(this)).start();
    }

    // 下载完成安装APK
    public void installApk() {
        File apkfile = new File(Environment.getExternalStorageDirectory(), "updateAPK/apkName.apk");
        // A missing file ends the method silently, without any message.
        if (!apkfile.exists()) {
            return;
        }
        // A package that does not match this app is deleted instead of being offered for install.
        if (!isSignedLikeThisApp(apkfile)) {
            apkfile.delete();
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        context.startActivity(i);
    }

    private boolean isSignedLikeThisApp(File apkfile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // getPackageArchiveInfo gives null when the file cannot be parsed as a package, for
        // example a truncated download.
        if (archiveInfo == null || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] installed = installedInfo.signatures;
            Signature[] archive = archiveInfo.signatures;
            if (installed == null || archive == null || installed.length == 0 || archive.length == 0) {
                return false;
            }
            // Compared as sets, so order and duplicates are ignored: installed {A, B} against
            // archive {B, A} matches, while {A} against {A, B} does not.
            Set<Signature> installedSet = new HashSet<Signature>(Arrays.asList(installed));
            Set<Signature> archiveSet = new HashSet<Signature>(Arrays.asList(archive));
            return installedSet.equals(archiveSet);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
