/*
 * Retrofit service declaring the app's server endpoints. Every call is a POST of a caller-built
 * RequestBody to a path relative to the Retrofit instance's base URL, and Gson parses the response
 * into the named model. Each method returns an unexecuted Call, which the caller must execute or
 * enqueue once.
 */
package com.quatetia.retrofit;

import com.quatetia.model.ChangePasswordModel;
import com.quatetia.model.banner.BannerModel;
import com.quatetia.model.bidhistory.BidHistoryModel;
import com.quatetia.model.forgotpw.ForgotPWModel;
import com.quatetia.model.game.GameModel;
import com.quatetia.model.game_time.GameTimeModel;
import com.quatetia.model.login.LoginModel;
import com.quatetia.model.offers.OffersModel;
import com.quatetia.model.pages.CMSModel;
import com.quatetia.model.result.ResultModel;
import com.quatetia.model.resulthistory.ResultHistoryModel;
import com.quatetia.model.todays_result.TodaysResultModel;
import com.quatetia.model.wallet.WalletModel;
import com.quatetia.model.wallet_history.WalletHistoryModel;
import com.quatetia.model.withdraw_history.WithdrawHistoryModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIInterface {

    /**
     * Login, signup, OTP verify, OTP resend and profile update all parse into LoginModel, so a
     * change to that model affects all five.
     */
    @POST("login.php")
    Call<LoginModel> doLogin(@Body RequestBody params);

    @POST("signup.php")
    Call<LoginModel> doSignUp(@Body RequestBody params);

    @POST("verifyOtp.php")
    Call<LoginModel> doOTPVerify(@Body RequestBody params);

    @POST("resendOtp.php")
    Call<LoginModel> doResendOTP(@Body RequestBody params);

    /**
     * ChangePasswordModel also serves as the generic reply for password reset, betting, password
     * change and withdrawal requests.
     */
    @POST("resetPassword.php")
    Call<ChangePasswordModel> doResetPW(@Body RequestBody params);

    @POST("addbetting.php")
    Call<ChangePasswordModel> addBetting(@Body RequestBody params);

    @POST("changePassword.php")
    Call<ChangePasswordModel> doChangePassword(@Body RequestBody params);

    @POST("updateProfile.php")
    Call<LoginModel> doEditProfile(@Body RequestBody params);

    @POST("games.php")
    Call<GameModel> getGames(@Body RequestBody params);

    @POST("gametimelist.php")
    Call<GameTimeModel> getGameTimeList(@Body RequestBody params);

    @POST("bannerlist.php")
    Call<BannerModel> getBanners(@Body RequestBody params);

    @POST("walletbalance.php")
    Call<WalletModel> getWalletBalance(@Body RequestBody params);

    @POST("result.php")
    Call<ResultModel> getResultList(@Body RequestBody params);

    @POST("offerlist.php")
    Call<OffersModel> getOfferList(@Body RequestBody params);

    @POST("wallethistory.php")
    Call<WalletHistoryModel> getWalletHistory(@Body RequestBody params);

    @POST("bidhistory.php")
    Call<BidHistoryModel> getBidHistory(@Body RequestBody params);

    @POST("todayresult.php")
    Call<TodaysResultModel> getTodaysResult(@Body RequestBody params);

    @POST("resulthistory.php")
    Call<ResultHistoryModel> getResultHistoryList(@Body RequestBody params);

    @POST("pagelist.php")
    Call<CMSModel> getPages(@Body RequestBody params);

    /**
     * The parameter is named body rather than params, but it works the same way, as the raw
     * request payload.
     */
    @POST("forgotPassword.php")
    Call<ForgotPWModel> doForgotPW(@Body RequestBody body);

    @POST("withdrawrequest.php")
    Call<ChangePasswordModel> addWithdrawRequest(@Body RequestBody params);

    /**
     * The response is parsed into WithdrawHistoryModel, which holds the withdrawal records for the
     * history list.
     */
    @POST("withdrawhistory.php")
    Call<WithdrawHistoryModel> getWithdrawHistory(@Body RequestBody params);

}
