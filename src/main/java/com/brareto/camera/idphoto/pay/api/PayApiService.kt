/*
 * Declares the Retrofit endpoints for payment: listing products, creating an order and reading an
 * order's status. Each is a suspend call whose result is wrapped in BaseBean. runPayApi runs its
 * block with this service as receiver.
 */
package com.brareto.camera.idphoto.pay.api

import com.brareto.camera.idphoto.common.bean.BaseBean
import com.brareto.camera.idphoto.pay.bean.OrderBeanRESP
import com.brareto.camera.idphoto.pay.bean.SubscribeStatusBean
import com.brareto.camera.idphoto.providers.pay.ProductListBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keeps Kotlin from emitting wildcard generic types in the Java signatures that Retrofit reads.
 */
@JvmSuppressWildcards
interface PayApiService {
    /**
     * 商品详细信息列表
     */
    @GET("order/items")
    suspend fun getProductItems(@Query("goodType") goodType: Int?, @Query("type") type: Int?
    ): BaseBean<List<ProductListBean>>

    @POST("order/create")
    suspend fun createOrder(@Body body: RequestBody): BaseBean<OrderBeanRESP>

    @GET("order/info")
    suspend fun getOrderStatus(@Query("orderId") orderId: String): BaseBean<SubscribeStatusBean>
}
