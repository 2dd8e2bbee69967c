/*
 * Uploads a local file to, or deletes an object from, a Volcengine TOS bucket, using temporary
 * credentials fetched from HsUploadTokenApi. Each public extension fetches a fresh token and
 * requires every credential field to be non-null. It then hands the fields to a private worker
 * that builds its own TOS client on Dispatchers.IO. Upload returns a URL made from the token's
 * domain and the object key, and delete reports its outcome through a callback. Nothing is kept
 * between calls.
 */
package com.brareto.camera.idphoto.aitask

import android.annotation.SuppressLint
import com.brareto.camera.idphoto.aitask.api.HsUploadTokenApi
import com.brareto.utils_standard.util.FileUtils
import com.volcengine.tos.TOSV2ClientBuilder
import com.volcengine.tos.TosException
import com.volcengine.tos.model.`object`.CreateMultipartUploadInput
import com.volcengine.tos.model.`object`.DeleteObjectInput
import com.volcengine.tos.model.`object`.UploadFileV2Input
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import account.AccountManager

class UploadMediaUtil{

    companion object{
        /**
         * Returns the object URL on success and null when the SDK throws TosException; a failed
         * token fetch or a missing field propagates as an exception instead.
         */
        suspend fun HsUploadTokenApi.uploadPic(
            path: String,
        ): String? {
            val response = fetchUploadToken()
            // The first null field aborts the call with a RuntimeException naming that field,
            // before any client is built.
            val token = response.data ?: throw RuntimeException("stToken is null")
            val domain = token.domain ?: throw RuntimeException("doMain is null")
            val region = token.region ?: throw RuntimeException("region is null")
            val endpoint = token.endpoint ?: throw RuntimeException("endpoint is null")
            val accessKey = token.accessToken ?: throw RuntimeException("accessKey is null")
            val secretKey = token.secretKey ?: throw RuntimeException("secretKey is null")
            val bucketName = token.bucket ?: throw RuntimeException("bucket is null")
            val sToken = token.stToken ?: throw RuntimeException("sToken is null")
            return uploadFileByZiJie(domain, region, endpoint, accessKey, secretKey, bucketName, sToken, path)
        }

        /**
         * Unlike uploadPic, failures surface through onResult rather than a return value, but
         * token and null-field errors still throw.
         */
        suspend fun HsUploadTokenApi.delFile(
            path: String,
            onResult: (isSuccess: Boolean) -> Unit,
        ) {
            val response = fetchUploadToken()
            val token = response.data ?: throw RuntimeException("stToken is null")
            val domain = token.domain ?: throw RuntimeException("doMain is null")
            val region = token.region ?: throw RuntimeException("region is null")
            val endpoint = token.endpoint ?: throw RuntimeException("endpoint is null")
            val accessKey = token.accessToken ?: throw RuntimeException("accessKey is null")
            val secretKey = token.secretKey ?: throw RuntimeException("secretKey is null")
            val bucketName = token.bucket ?: throw RuntimeException("bucket is null")
            val sToken = token.stToken ?: throw RuntimeException("sToken is null")
            delFileByZiJie(domain, region, endpoint, accessKey, secretKey, bucketName, sToken, path, onResult)
        }

        @SuppressLint("CheckResult")
        private suspend fun delFileByZiJie(
            domain: String,
            region: String,
            endpoint: String,
            accessKey: String,
            secretKey: String,
            bucketName: String,
            stToken: String,
            path: String,
            result: (isSuccess: Boolean) -> Unit,
        ) = withContext(Dispatchers.IO) {

            // The object key is just what FileUtils.getFileName gives for path, so this only
            // addresses objects stored under that name, such as zip uploads.
            val fileName = FileUtils.getFileName(path)

            // A new client is built per call from the session token, so no credentials outlive the
            // call.
            val tosClient = TOSV2ClientBuilder().build(
                region, endpoint, accessKey, secretKey, stToken
            )
            try {
                tosClient.deleteObject(DeleteObjectInput.builder().bucket(bucketName).key(fileName).build())
                // The callback runs inside withContext, on an IO thread, so callers touching UI
                // must switch threads themselves.
                result.invoke(true)
            } catch (e: TosException) {
                e.printStackTrace()
                result.invoke(false)
            }
        }

        @SuppressLint("CheckResult")
        private suspend fun uploadFileByZiJie(
            domain: String,
            region: String,
            endpoint: String,
            accessKey: String,
            secretKey: String,
            bucketName: String,
            stToken: String,
            path: String,
        ): String? = withContext(Dispatchers.IO) {

            // zip files keep their own name as the object key
            var fileName = if ("zip".equals(FileUtils.getFileExtension(path), true)) {
                FileUtils.getFileName(path)
            } else {
                "Idphoto_AOS_pic${AccountManager.getUserInfo()?.user?.id}_${System.currentTimeMillis()}.${
                    FileUtils.getFileExtension(
                        path
                    )
                }"
            }

            // A non-zip key is generated: user 42 uploading a.jpg at millis 1000 gives
            // Idphoto_AOS_pic42_1000.jpg, and with no user info the id part reads null.
            val tosClient = TOSV2ClientBuilder().build(
                region, endpoint, accessKey, secretKey, stToken
            )
            var url: String? = null
            try {
                val objectKey = CreateMultipartUploadInput.builder().bucket(bucketName).key(fileName).build()
                // The URL is assigned only after this returns without throwing, so a failed upload
                // leaves url null.
                tosClient.uploadFile(UploadFileV2Input.builder().createMultipartUploadInput(objectKey).filePath(path).build())
                // Domain d and key a.zip give d/a.zip; the domain is used as given, with no scheme
                // added.
                url = "${domain}/$fileName"
            } catch (e: TosException) {
                e.printStackTrace()
            }

            return@withContext url
        }
    }

}
