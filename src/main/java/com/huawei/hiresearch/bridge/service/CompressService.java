/*
 * Builds encrypted zip archives for upload, each named by an upload id and written to a zipdata
 * folder under the app's research root directory. Callers either pass packaging info (upload id,
 * encrypted secret, IV) or let compression2Zip fetch it from DataUploadService first.
 * refreshArchive writes that info into the Archive. The private compression2Zip then checks each
 * file's metadata on the io scheduler, has Compression2ZipHelper write the zip, and saves the
 * returned metadata as a JSON file beside it. Results are UploadFileResp values; failures found
 * here and BridgeServiceExceptions become responses with success false, while other errors go on
 * as errors.
 */
package com.huawei.hiresearch.bridge.service;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.apache.commons.lang3.StringUtils;


import android.content.Context;

import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryDataUploadInfo;
import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttatchmentDatauploadInfo;
import com.huawei.hiresearch.bridge.model.response.dataupload.PackagingEncrypteResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.UploadFileResp;
import com.huawei.hiresearch.bridge.rest.exceptions.BridgeServiceException;
import com.huawei.hiresearch.bridge.util.DefaultTransformer;
import com.huawei.hiresearch.common.annotation.SignatureTrace;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.security.data.Archive;
import com.huawei.hiresearch.common.security.data.ArchiveInfo;
import com.huawei.hiresearch.common.security.data.ByteSourceArchiveFile;
import com.huawei.hiresearch.common.security.data.FileInfo;
import com.huawei.hiresearch.common.security.data.MetadataInfo;
import com.huawei.hiresearch.common.security.listeners.OnProgressChangeListener;
import com.huawei.hiresearch.common.storage.StandardStorageCharsets;
import com.huawei.hiresearch.common.storage.file.JsonPersist;
import com.huawei.hiresearch.common.storage.zip.Compression2ZipHelper;
import com.huawei.hiresearch.common.utli.DateUtil;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CompressService {

    public static final String TAG = "CompressService";

    public final DataUploadService dataUploadService;
    public final BridgeService bridgeService;
    public final String dir;
    public final BridgeConfig bridgeConfig;

    /**
     * A null config gives an empty string; otherwise the result is the root dir plus "/zipdata/".
     * getZipDataDir passes the same path through StandardStorageCharsets.getDir, and that form is
     * what the zip writer uses.
     */
    public static String getDataDir(BridgeConfig bridgeConfig) {
        if (bridgeConfig == null) {
            return "";
        }

        String rootPath = StandardStorageCharsets.getHiresearchRootDir(bridgeConfig.getApplicationContext());
        return rootPath + "/" + "zipdata" + "/";
    }

    public static String getZipDataDir(Context context) {
        String rootPath = StandardStorageCharsets.getHiresearchRootDir(context);
        return StandardStorageCharsets.getDir(rootPath + "/" + "zipdata" + "/");
    }

    public static String getDataDir(Context context) {
        String rootPath = StandardStorageCharsets.getHiresearchRootDir(context);
        return rootPath + "/" + "zipdata" + "/";
    }

    public CompressService(DataUploadService dataUploadService
            , BridgeService bridgeService
            , BridgeConfig bridgeConfig) {
        // The working directory is derived from the config, so a null config yields an empty dir.
        this(getDataDir(bridgeConfig), dataUploadService, bridgeService, bridgeConfig);
    }


    /**
     * 构造方法。
     *
     * @param dir: 压缩文件工作目录
     */
    public CompressService(String dir
            , DataUploadService dataUploadService
            , BridgeService bridgeService
            , BridgeConfig bridgeConfig) {
        this.dir = dir;
        this.dataUploadService = dataUploadService;
        this.bridgeService = bridgeService;
        this.bridgeConfig = bridgeConfig;
    }


    /**
     * Runs after the packaging request. On success the archive gets the upload id, plus the key
     * and IV when needEncrypte is set, and is compressed under that id. On failure the packaging
     * response's status, code and message are copied into a failed UploadFileResp and nothing is
     * compressed.
     */
    private ObservableSource compressAfterPackaging(Archive archive, boolean needEncrypte,
                                       boolean shouldDeleteAfterFinish, OnProgressChangeListener<ArchiveInfo> progressChangeListener,
                                       PackagingEncrypteResp packagingEncrypteResp) {
        if (packagingEncrypteResp.getSuccess()) {

            PackagingEncrypteInfo packagingEncrypteInfo = packagingEncrypteResp.getData();
            archive = refreshArchive(packagingEncrypteInfo, archive, needEncrypte);

            return compression2Zip(packagingEncrypteResp.getData().getUploadId(), archive, shouldDeleteAfterFinish, progressChangeListener);
        } else {
            UploadFileResp uploadFileResp = new UploadFileResp(packagingEncrypteResp.getStatusCode(),
                    packagingEncrypteResp.getCode(),
                    packagingEncrypteResp.getMessage(),
                    false);
            return Observable.just(uploadFileResp);
        }
    }

    /**
     * 压缩加密文件
     */
    @SignatureTrace
    public Observable compression2Zip(PackagingEncrypteInfo packagingEncrypteInfo, Archive archive, boolean shouldDeleteAfterFinish,
                               OnProgressChangeListener<ArchiveInfo> progressChangeListener, boolean encrepter) {
        // Missing packaging info returns a failed response (500, "4111") without touching the
        // archive.
        if (packagingEncrypteInfo == null) {
            UploadFileResp uploadFileResp = new UploadFileResp(500,
                    "4111",
                    "packagingEncrypteInfo is empty",
                    false);
            return Observable.just(uploadFileResp);
        }

        archive = refreshArchive(packagingEncrypteInfo, archive, encrepter);

        return compression2Zip(packagingEncrypteInfo.getUploadId(), archive, shouldDeleteAfterFinish, progressChangeListener);
    }


    /**
     * 压缩加密文件
     */
    @SignatureTrace
    public Observable compression2Zip(Archive archive, boolean shouldDeleteAfterFinish,
                               OnProgressChangeListener<ArchiveInfo> progressChangeListener, boolean encrypte) {
        // Each call fetches fresh packaging info before compressing, and DefaultTransformer is
        // applied to the whole chain.
        return dataUploadService.getPackagingEncrypteInfo()
                .flatMap((packagingEncrypteResp) -> compressAfterPackaging(archive, encrypte, shouldDeleteAfterFinish, progressChangeListener, (PackagingEncrypteResp) packagingEncrypteResp))
                .compose(new DefaultTransformer<>()
                );
    }

    private Observable compression2Zip(String uploadId, Archive data,
                                boolean isQuestionnarie, OnProgressChangeListener<ArchiveInfo> progressChangeListener) {

        // The archive is processed on the io scheduler. Any error becomes a response value
        // through onCompressError.
        Observable compressObservable = Observable.just(data)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Archive, ObservableSource<UploadFileResp>>() {

                    @Override
                    public ObservableSource<UploadFileResp> apply(Archive archive) {
                        // The base name joins DateUtil's Unix time and the upload id; for example,
                        // time 42 and id "abc" give "42-abc.zip" and "42-abc.json" in the same
                        // folder.
                        String fileName = String.format("%d-%s", Long.valueOf(DateUtil.getUnixTimeByCalendar()), uploadId);
                        String fn = fileName.concat(".zip");
                        String metadataFn = fileName.concat(".json");
                        String imageDir = getZipDataDir(bridgeConfig.getApplicationContext());
                        String zipPath = imageDir + fn;
                        String metadataFilePath = imageDir + metadataFn;

                        // An archive with no info or no file list fails with status 500 and code
                        // "-1" before anything is written.
                        if (archive.getArchiveInfo() == null ||
                                archive.getArchiveInfo().getFiles() == null) {
                            UploadFileResp uploadFileResp = new UploadFileResp(500,
                                    "-1",
                                    "metadata of achive file can not be null",
                                    false);
                            return Observable.just(uploadFileResp);

                        } else {
                            List<FileInfo> achiveFiles = archive.getArchiveInfo().getFiles();
                            List<MetadataInfo> metadataInfos = new ArrayList<>();
                            // Every file needs both a metadata name and a version; the first file
                            // missing either stops the whole archive with a failed response naming
                            // that file, and nothing is written. Pairs are collected without
                            // duplicates, as judged by MetadataInfo equality.
                            for (FileInfo fileInfo : achiveFiles) {
                                String metadataName = fileInfo.getMetadataName();
                                String metadataVersion = fileInfo.getMetadataVersion();
                                if (!StringUtils.isEmpty(metadataName) &&
                                        !StringUtils.isEmpty(metadataVersion)) {
                                    MetadataInfo metadataInfo = new MetadataInfo(metadataName, metadataVersion);
                                    if (!metadataInfos.contains(metadataInfo)) {
                                        metadataInfos.add(metadataInfo);
                                    }
                                } else {
                                    UploadFileResp uploadFileResp = new UploadFileResp(500,
                                            "-1",
                                            "metadata of achive file can not be null:" + fileInfo.getFileName(),
                                            false);
                                    return Observable.just(uploadFileResp);
                                }
                            }
                        }

                        // The zip is written only after all checks pass. The helper gets the
                        // upload id, the target path, the archive with any key and IV set by
                        // refreshArchive, and the progress listener. It returns metadata that is
                        // both saved as JSON and returned as the response data.
                        LocalUploadFileMetadata metadata = Compression2ZipHelper.persistWithEncrypte(uploadId,
                                zipPath,
                                archive,
                                progressChangeListener);

                        // The JSON file shares the zip's base name, so each zip gets a matching
                        // .json beside it.
                        new JsonPersist()
                                .write(metadata, metadataFilePath);

                        // 返回
                        return Observable.just(new UploadFileResp().setData(metadata));
                    }
                });
        // Anything thrown inside the chain, including by the helper or the JSON write, goes
        // through onCompressError.
        return compressObservable.onErrorResumeNext((Function<Throwable, ObservableSource>) given -> onCompressError((Throwable) given));
    }


    public Observable compressionFiles2Zip(PackagingEncrypteInfo packingEncrypteInfo, AttatchmentDatauploadInfo dataUploadInfo,
                                    OnProgressChangeListener<ArchiveInfo> progressChangeListener) {
        // Null packaging info gives a failed response (500, "4411") before any archive is built.
        if (packingEncrypteInfo == null) {
            UploadFileResp uploadFileResp = new UploadFileResp(500,
                    "4411",
                    "packagingEncrypteInfo is empty",
                    false);
            return Observable.just(uploadFileResp);
        }

        // The archive is named by the project code, and each file name from the upload info
        // becomes an entry carrying that info's single metadata name and version.
        Archive compressData = new Archive(this.bridgeConfig.getProjectCode());

        if (dataUploadInfo != null) {
            List<String> fileNames = dataUploadInfo.getFileNames();
            for (String fileName : fileNames) {
                ByteSourceArchiveFile byteSourceArchiveFile = new ByteSourceArchiveFile(dataUploadInfo.getMetadata().getName(),
                        dataUploadInfo.getMetadata().getVersion(), fileName);
                compressData.add(byteSourceArchiveFile);
            }

            compressData = refreshArchive(packingEncrypteInfo, compressData, dataUploadInfo.isEncrypt());
        } else {
            // With no upload info this is only logged; the empty archive, which has no upload id
            // set on it, still goes on to compression.
            Logger.e(TAG, "compressionFiles2Zip", "dataUploadInfo is null.");
        }

        return compression2Zip(packingEncrypteInfo.getUploadId(), compressData, false, progressChangeListener);
    }

    /**
     * @Deprecated 使用compressionFiles2Zip(PackagingEncrypteInfo packingEncrypteInfo, AttatchmentDatauploadInfo dataUploadInfo,
     * OnProgressChangeListener<ArchiveInfo> progressChangeListener)
     */
    @Deprecated
    public Observable compressionFiles2Zip(PackagingEncrypteInfo packingEncrypteInfo, BinaryDataUploadInfo dataUploadInfo,
                                    OnProgressChangeListener<ArchiveInfo> progressChangeListener) {
        // Same flow as the AttatchmentDatauploadInfo version, except that null packaging info
        // gives status -1 and code "-1", and a null upload info is not logged.
        if (packingEncrypteInfo == null) {
            UploadFileResp uploadFileResp = new UploadFileResp(-1,
                    "-1",
                    "packagingEncrypteInfo is null",
                    false);
            return Observable.just(uploadFileResp);
        }

        Archive compressData = new Archive(this.bridgeConfig.getProjectCode());

        if (dataUploadInfo != null) {
            List<String> fileNames = dataUploadInfo.getFileNames();
            for (String fileName : fileNames) {
                ByteSourceArchiveFile byteSourceArchiveFile = new ByteSourceArchiveFile(dataUploadInfo.getMetadata().getName(),
                        dataUploadInfo.getMetadata().getVersion(), fileName);
                compressData.add(byteSourceArchiveFile);
            }

            compressData = refreshArchive(packingEncrypteInfo, compressData, dataUploadInfo.isEncrypt());
        }

        return compression2Zip(packingEncrypteInfo.getUploadId(), compressData, false, progressChangeListener);
    }

    /**
     * 入参的archive中的publicKey、ivParameter和uploadId被刷新
     */
    public Archive refreshArchive(PackagingEncrypteInfo packingEncrypteInfo, Archive achive, boolean encrepter) {

        // If either argument is null, the archive is returned as given, which may be null.
        if (achive == null || packingEncrypteInfo == null) {
            return achive;
        }

        // The key and IV are set only when encrypting, so earlier values on the archive otherwise
        // remain; the upload id is set in both cases, and the same archive object is changed and
        // returned.
        if (encrepter) {
            String encryptedSecret = packingEncrypteInfo.getEncryptedSecert().getEncryptedSecret();
            achive.setPublicKey(encryptedSecret);
            achive.setIvParameter(packingEncrypteInfo.getIvParameter());
        }

        achive.setUploadId(packingEncrypteInfo.getUploadId());

        return achive;
    }

    /**
     * A BridgeServiceException becomes a failed response value; anything else is re-emitted as an
     * error.
     */
    public static ObservableSource onCompressError(Throwable throwable) {
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException bridgeServiceException = (BridgeServiceException) throwable;
            UploadFileResp uploadFileResp = new UploadFileResp(bridgeServiceException.getStatusCode()
                    , bridgeServiceException.getCode()
                    , bridgeServiceException.getMessage()
                    , false);

            return Observable.just(uploadFileResp);
        }

        return Observable.error(throwable);
    }
}
