/*
 * Declares the backend endpoints of an app that covers phone and third-party login, account
 * editing, job search and résumés, courses and study progress, a question bank, news and messages,
 * course payment, and community posts and votes. Each method pairs an HTTP verb annotation holding
 * a relative url with annotated parameters: @Field sends a value under the given name, @FileField
 * and @FileListField send files, and @Body sends a whole model object. Each method carries
 * @COMMON_DATA and returns a BaseRequest typed with BaseResponse of the expected payload. Only
 * HOST is held as state.
 */
package api

import http.annotation.Body
import http.annotation.COMMON_DATA
import http.annotation.Field
import http.annotation.FileField
import http.annotation.FileListField
import http.annotation.GET
import http.annotation.POST
import http.api.BaseResponse
import http.request.BaseRequest

import java.io.File

import model.AboutUsInfo
import model.ApplyStatus
import model.Avatar
import model.BannerBean
import model.BizResp
import model.CertificateDetail
import model.CircleCommentListResp
import model.CircleDetail
import model.CircleHomeCateResp
import model.CircleHomeResp
import model.CollectJobListResp
import model.CompanyDetail
import model.CompanyListResp
import model.CourseCollectResp
import model.CourseCommentResp
import model.CourseDetail
import model.CourseEvaluationResp
import model.CourseHour
import model.CourseInfo
import model.CourseList
import model.CourseOrderDetail
import model.CourseOrderListResp
import model.CourseScreenInfo
import model.Courseware
import model.DeliveryRecordsResp
import model.EducateDetail
import model.EducationInfo
import model.EmploymentIndexResp
import model.ExamRoomList
import model.ExcellentCourse
import model.FeedbackType
import model.HandleInResult
import model.HomeMoreHeadResponse
import model.HomeResponse
import model.HyUser
import model.ImageCodeInfo
import model.IndustryList
import model.InterviewDetail
import model.InterviewResp
import model.JobCateTree
import model.JobDetail
import model.JobListResp
import model.JobOption
import model.JobTrainingQuestionInfo
import model.MeetDetail
import model.MeetResp
import model.MessageDetail
import model.MessageInfo
import model.ModelAndLevel
import model.MyIndexInfo
import model.NewCentreResponse
import model.NewsCate
import model.NewsSearchResult
import model.OnLineCourse
import model.OnlineCourseDetailResp
import model.OrderPayResult
import model.PaperListInfo
import model.PaymentInfo
import model.PersonalInfo
import model.PlayBackInfo
import model.PolyvParams
import model.PostListResp
import model.PostSort
import model.ProjectDetail
import model.ProvinceList
import model.PublicCourse
import model.QuestionBankHomePageInfo
import model.QuestionCollectionInfo
import model.QuestionInfoResp
import model.RefreshResume
import model.RegisteredMajorInfo
import model.ResumeCityList
import model.ResumeDetail
import model.ResumeListInfo
import model.ResumeListResp
import model.SchoolDetail
import model.SchoolDetailResp
import model.SchoolList
import model.SchoolListInfo
import model.SchoolSpecialtyResp
import model.SearchSchoolResp
import model.SearchSpecialtyResp
import model.SearchTerm
import model.SpecialtyData
import model.SpecialtyListInfo
import model.StudyCourse
import model.StudyPaidCourse
import model.StudySpecialty
import model.Teacher
import model.TopCourse
import model.TopCourseResponse
import model.TopicList
import model.VoteDataList
import model.WorkDetail
import model.WritingRecordInfo

interface ApiService {

    /**
     * An interface cannot hold instance state, so the base address lives in this companion object.
     * Code can read it as ApiService.HOST without any implementation of the interface.
     */
    companion object {
        /**
         * Being const, this value is fixed at compile time and inlined where it is used. It has no
         * trailing slash, and every url in this interface begins with "/". If the two are joined
         * by plain concatenation, HOST followed by "/userService/logout" produces exactly one
         * slash between them. Adding a trailing slash here would give a double slash under that
         * kind of join.
         */
        const val HOST = "https://apiapp.example/api"
    }
    /**
     * Sends three string fields: the phone number, a key, and picCode. getCaptcha is the only
     * method here that returns ImageCodeInfo, and this is the only method that takes a picCode.
     * The reply is typed BaseResponse<Any>, so no payload structure is declared for the caller to
     * read.
     */
    @COMMON_DATA
    @POST(url = "/userService/verification/getCodeByCaptcha")
    fun getCodeByCaptcha(
        @Field("phone") phone: String,
        @Field("key") key: String,
        @Field("picCode") picCode: String
    ): BaseRequest<BaseResponse<Any>>

    /**
     * 获取验证码
     */
    @COMMON_DATA
    @POST(url = "/userService/verification/getCode")
    fun getCode(
        @Field("phone") phone: String,
        @Field("clientId") clientId: String
    ): BaseRequest<BaseResponse<Any>>


    /**
     * The fields sent here are phone, thirdType and openid. weChatRegister sends the same three
     * fields, plus code and clientId. weChatLogin sends thirdType as well, but uses thirdCode
     * instead of openid. The values passed here must match the field types declared: thirdType as
     * an Int and the other two as Strings.
     */
    @COMMON_DATA
    @POST(url = "/userService/verification/getCodeThird")
    fun getCodeThird(
        @Field("phone") phone: String,
        @Field("thirdType") thirdType: Int,
        @Field("openid") openid: String
    ): BaseRequest<BaseResponse<Any>>

    @COMMON_DATA
    @POST(url = "/userService/verification/getCaptcha")
    fun getCaptcha(): BaseRequest<BaseResponse<ImageCodeInfo>>

    /**
     * 验证码登录
     */
    @COMMON_DATA
    @POST(url = "/userService/verification/login")
    fun mobileLogin(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("clientId") clientId: String
    ): BaseRequest<BaseResponse<HyUser?>>

    /**
     * 一键登录
     */
    @COMMON_DATA
    @POST(url = "/userService/verification/oneClickLogin")
    fun oneClickLogin(
        @Field("key") key: String,
        @Field("token") token: String,
        @Field("clientId") clientId: String
    ): BaseRequest<BaseResponse<HyUser?>>


    /**
     * 微信登录
     */
    @COMMON_DATA
    @POST(url = "/userService/verification/thirdLogin")
    fun weChatLogin(
        @Field("thirdType") thirdType: Int,
        @Field("thirdCode") thirdCode: String,
        @Field("clientId") clientId: String
    ): BaseRequest<BaseResponse<HyUser?>>

    /**
     *  微信注册手机号
     */
    @COMMON_DATA
    @POST(url = "/userService/verification/thirdRegister")
    fun weChatRegister(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("clientId") clientId: String,
        @Field("thirdType") thirdType: Int,
        @Field("openid") openid: String
    ): BaseRequest<BaseResponse<HyUser?>>


    /**
     * Sends only clientId, and expects a nullable HyUser in reply, the same reply type as the
     * login methods. clientId is also sent by getCode, mobileLogin, oneClickLogin, weChatLogin,
     * weChatRegister, resumeGetCode and logout. Callers must handle a null HyUser payload.
     */
    @COMMON_DATA
    @POST(url = "/userService/changeCid")
    fun changeCid(@Field("clientId") clientId: String): BaseRequest<BaseResponse<HyUser?>>

    /**
     * 设置完善个人信息
     */
    @COMMON_DATA
    @POST(url = "/userService/verify")
    fun verify(@Field("ret") ret: String): BaseRequest<BaseResponse<Any>>

    /**
     * 获取个人信息
     */
    @COMMON_DATA
    @POST(url = "/userService/myInfo")
    fun getPersonalInfo(): BaseRequest<BaseResponse<PersonalInfo>>

    /**
     * 获取我的首页信息
     */
    @COMMON_DATA
    @POST(url = "/userService/myIndex")
    fun getMyIndexInfo(): BaseRequest<BaseResponse<MyIndexInfo>>

    /**
     * 编辑手机号能前根据手机号获取验证码
     */
    @COMMON_DATA
    @POST(url = "/userService/editGetCode")
    fun editGetCode(
        @Field("phone") phone: String
    ): BaseRequest<BaseResponse<Any>>

    /**
     * 编辑用户手机号
     */
    @COMMON_DATA
    @POST(url = "/userService/editPhone")
    fun editPhone(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): BaseRequest<BaseResponse<HyUser?>>

    /**
     * 证件绑定
     */
    @COMMON_DATA
    @POST(url = "/userService/editCardnumber")
    fun editCardnumber(
        @Field("cardnumber") cardnumber: String,
        @Field("name") name: String
    ): BaseRequest<BaseResponse<Any>>

    /**
     * 更换头像
     */
    @COMMON_DATA
    @POST(url = "/userService/editAvatar")
    fun editAvatar(
        @FileField file: File
    ): BaseRequest<BaseResponse<Avatar?>>

    /**
     * 修改用户昵称
     */
    @COMMON_DATA
    @POST(url = "/userService/editNickname")
    fun editNickname(
        @Field("nickname") nickname: String
    ): BaseRequest<BaseResponse<HyUser?>>

    /**
     * 修改性别
     */
    @COMMON_DATA
    @POST(url = "/userService/editGender")
    fun editGender(
        @Field("gender") gender: Int
    ): BaseRequest<BaseResponse<Any>>

    /**
     * 退出登录
     */
    @COMMON_DATA
    @POST(url = "/userService/logout")
    fun logout(@Field("clientId") clientId: String): BaseRequest<BaseResponse<Any>>

    /**
     * Sends only thirdCode, the same field name weChatLogin uses. Unlike weChatLogin, it sends
     * neither thirdType nor clientId. The reply payload is untyped (Any), so success is the only
     * result a caller can rely on from the signature.
     */
    @COMMON_DATA
    @POST(url = "/userService/linkWeixin")
    fun linkWeixin(
        @Field("thirdCode") thirdCode: String
    ): BaseRequest<BaseResponse<Any>>

    @COMMON_DATA
    @POST(url = "/userService/unlinkWeixin")
    fun unlinkWeixin(): BaseRequest<BaseResponse<Any>>

    /**
     * 获取招聘首页数据
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/job")
    fun getEmploymentIndexInfo(
        @Field("adcode") adcode: String,
        @Field("longitude ") longitude: String,
        @Field("latitude ") latitude: String
    ): BaseRequest<BaseResponse<EmploymentIndexResp>>

    /**
     *获取工作地市列表
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/job/city/list")
    fun getResumeCityList(): BaseRequest<BaseResponse<List<ResumeCityList>>>

    /**
     *获取所有岗位类型
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/jobCate/tree")
    fun getJobCateTree(): BaseRequest<BaseResponse<List<JobCateTree>>>

    /**
     *获取招聘分类列表，
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/job/search/option")
    fun getJobOption(): BaseRequest<BaseResponse<JobOption?>>

    /**
     *获取岗位列表
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/job/list")
    fun getJobList(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("jobTitle") jobTitle: String,
        @Field("cityId") cityId: Int,
        @Field("jobCateId") jobCateId: Int,
        @Field("jobEdu") jobEdu: Int,
        @Field("salaryType") salaryType: Int,
        @Field("workExpType") workExpType: Int,
        @Field("corpId") corpId: Int
    ): BaseRequest<BaseResponse<JobListResp>>

    /**
     *获取某地域下有岗位的单位
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/job/corpList")
    fun getCorpList(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("corpName") corpName: String,
        @Field("cityId") cityId: Int,
        @Field("industryId") industryId: Int,
        @Field("corpFinance") corpFinance: Int,
        @Field("corpScale") corpScale: Int
    ): BaseRequest<BaseResponse<CompanyListResp>>

    /**
     *获取单位列表
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/corp/list")
    fun getCompanyList(
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): BaseRequest<BaseResponse<CompanyListResp>>

    /**
     *获取招聘会列表
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/meet/list")
    fun getMeetList(
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): BaseRequest<BaseResponse<MeetResp>>

    /**
     *获取招聘会的招聘岗位列表
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/job/meet/list")
    fun getMeetJobList(
        @Field("page") page: Int,
        @Field("limit") limit: Int, @Field("meetId") meetId: Int
    ): BaseRequest<BaseResponse<JobListResp>>


    /**
     * 获取所有行业列表
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/job/corpCate")
    fun getIndustryList(): BaseRequest<BaseResponse<MutableList<IndustryList>>>

    /**
     * 获取所有专业类型
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/specialty/getAllSpecialty")
    fun getAllSpecialty(): BaseRequest<BaseResponse<List<SpecialtyData>>>

    /**
     * 获取所有专业模式与层次
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/nspecialty/modelAndLevel/all")
    fun getModelAndLevel(): BaseRequest<BaseResponse<ModelAndLevel>>

    /**
     * 校园合作 第一步 获取所有省份
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/specialty/province/list")
    fun getProvinceList(): BaseRequest<BaseResponse<List<ProvinceList>>>

    /**
     * 校园合作 第二步 获取学校列表
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/searchSchool")
    fun getSearchSchoolList(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("keyword") keyWord: String
    ): BaseRequest<BaseResponse<SearchSchoolResp?>>

    /**
     * 校园合作 第三步 获取专业列表
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/searchSpecialty")
    fun getSearchSpecialtyList(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("keyword") keyWord: String
    ): BaseRequest<BaseResponse<SearchSpecialtyResp?>>

    /**
     * 获取所有课程
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/1.2")
    fun getIndexCourseInfo1(
        @Field("adcode") adcode: String,
        @Field("longitude ") longitude: String,
        @Field("latitude ") latitude: String): BaseRequest<BaseResponse<TopCourseResponse?>>

    /**
     * Posts to the "1.1" path with no fields. getIndexCourseInfo1 posts to the "1.2" path and adds
     * adcode, longitude and latitude. Both declare a nullable TopCourseResponse payload, so either
     * can fill the same model, and callers must null-check in both cases.
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/1.1")
    fun getIndexCourseInfo(): BaseRequest<BaseResponse<TopCourseResponse?>>

    /**
     * Takes no fields and shares the nullable TopCourseResponse payload type with
     * getIndexCourseInfo and getIndexCourseInfo1. In contrast, getFreeCourse2_2 returns a nullable
     * list of nullable TopCourse items, so its results need per-element null checks that this
     * method's result does not.
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/getCourse")
    fun getCourse2_2(): BaseRequest<BaseResponse<TopCourseResponse?>>

    /**
     * 获取免费课程
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/getFreeCourse")
    fun getFreeCourse2_2(): BaseRequest<BaseResponse<List<TopCourse?>?>>


    /**
     * 获取课程筛选数据
     */
    @COMMON_DATA
    @POST(url = "/courseService/online/courseSelect")
    fun getCourseSelectFiled(): BaseRequest<BaseResponse<CourseScreenInfo?>>

    /**
     * 获取 BizToken
     */
    @COMMON_DATA
    @POST(url = "/userService/getBizToken")
    fun getBizToken(): BaseRequest<BaseResponse<BizResp>>

    /**
     * 获取首页信息
     */
    @COMMON_DATA
    @POST(url = "/newsService/index")
    fun getOldIndexInfo(): BaseRequest<BaseResponse<HomeResponse>>

    /**
     * 获取广告信息
     */
    @COMMON_DATA
    @POST(url = "/newsService/index/getAdvert")
    fun getAdvertInfo(@Field("placeId") placeId: Int): BaseRequest<BaseResponse<List<BannerBean>>>

    /**
     *获取首页信息
     */
    @COMMON_DATA
    @POST(url = "/newsService/index1.1")
    fun getIndexInfo(): BaseRequest<BaseResponse<HomeResponse>>

    /**
     * 获取首页信息
     */
    @COMMON_DATA
    @POST(url = "/newsService/index2.2")
    fun getIndexInfo2_2(): BaseRequest<BaseResponse<HomeResponse>>

    /**
     * 获取首页信息
     */
    @COMMON_DATA
    @POST(url = "/newsService/index3.0")
    fun getIndexInfo3(): BaseRequest<BaseResponse<HomeResponse>>


    /**
     * 获取新闻分类信息
     */
    @COMMON_DATA
    @POST(url = "/newsService/article/cates")
    fun getNewsCateInfo(): BaseRequest<BaseResponse<List<NewsCate>?>?>

    /**
     * 新闻搜索
     */
    @COMMON_DATA
    @POST(url = "/newsService/article/lists")
    fun searchNews(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("keyword") keyword: String, @Field("catid") catid: Int
    ): BaseRequest<BaseResponse<NewsSearchResult?>>

    /**
     * 获取新闻首页信息
     */
    @COMMON_DATA
    @POST(url = "/newsService/article/index")
    fun getNewsIndexInfo(): BaseRequest<BaseResponse<NewCentreResponse?>?>


    /**
     * 岗位分类
     */
    @COMMON_DATA
    @POST(url = "/newsService/jobs/cates")
    fun getCateListInfo(): BaseRequest<BaseResponse<List<PostSort>?>?>

    /**
     * 岗位列表
     */
    @COMMON_DATA
    @POST(url = "/newsService/jobs/lists")
    fun getPostListInfo(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("keyword") keyword: String, @Field("catid") catid: Int
    ): BaseRequest<BaseResponse<PostListResp?>?>

    /**
     * 获取版本号
     */
    @COMMON_DATA
    @POST(url = "/newsService/version")
    fun getVersion(): BaseRequest<BaseResponse<AboutUsInfo?>?>

    /**
     * 关于我们
     */
    @COMMON_DATA
    @POST(url = "/newsService/aboutVersion")
    fun aboutVersion(): BaseRequest<BaseResponse<AboutUsInfo?>?>

    /**
     * 意见反馈
     */
    @COMMON_DATA
    @POST(url = "/newsService/addFeedback")
    fun addFeedback(
        @Field("type") type: Int, @Field("content") content: String,
        @Field("phone") phone: String, @Field("phoneModel") phoneModel: String,
        @FileListField files: List<File>
    ): BaseRequest<BaseResponse<Any>>

    /**
     * 获取反馈类型
     */
    @COMMON_DATA
    @POST(url = "/newsService/getFeedbackType")
    fun getFeedbackType(
    ): BaseRequest<BaseResponse<List<FeedbackType?>?>>

    /**
     * 获取消息数量
     */
    @COMMON_DATA
    @POST(url = "/newsService/getMsgNum")
    fun getMsgNum(): BaseRequest<BaseResponse<Int?>?>

    /**
     * 获取消息详情
     */
    @COMMON_DATA
    @POST(url = "/newsService/getMsgInfo")
    fun getMsgInfo(@Field("msgId") msgId: Int): BaseRequest<BaseResponse<MessageDetail?>?>

    /**
     * 获取信息列表
     */
    @COMMON_DATA
    @POST(url = "/newsService/getMsg")
    fun getMsg(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("type") type: Int
    ): BaseRequest<BaseResponse<MessageInfo?>?>

    /**
     * 一键所有已读消息
     */
    @COMMON_DATA
    @POST(url = "/newsService/setMsgAllRead")
    fun setMsgAllRead(): BaseRequest<BaseResponse<Int?>?>




    /**
     * Takes no fields. The return type allows null at two levels: the BaseResponse itself and the
     * List<SearchTerm> inside it. Callers therefore need to treat a null response, a null list and
     * an empty list as separate cases before reading any SearchTerm.
     */
    @COMMON_DATA
    @POST(url = "/newsService/index/getSearchTerm")
    fun getIndexSearchTerm(): BaseRequest<BaseResponse<List<SearchTerm>?>?>

    /**
     * 精品课程
     */
    @COMMON_DATA
    @POST(url = "/courseService/online/categoryList")
    fun getExcellentCourse(): BaseRequest<BaseResponse<List<ExcellentCourse>?>>


    /**
     * 获取试卷列表
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/paper/getPaperList")
    fun getPaperListInfo(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("modelId") modelId: Int, @Field("specialtyId") specialtyId: Int,
        @Field("disciplineId") disciplineId: Int, @Field("paperType") paperType: Int,
        @Field("projectType") projectType: Int
    ): BaseRequest<BaseResponse<PaperListInfo?>?>

    /**
     * 获取错题库列表
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/errorRecord/getList")
    fun getWrongListInfo(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("specialtyId") specialtyId: Int, @Field("disciplineId") disciplineId: Int,
        @Field("projectType") projectType: Int
    ): BaseRequest<BaseResponse<PaperListInfo?>?>

    /**
     *获取 实操 考试 项目类型
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/paper/projectType/homePage")
    fun getJobTrainingQuestionHomePageInfo(
        @Field("projectType") projectType: Int
    ): BaseRequest<BaseResponse<JobTrainingQuestionInfo?>?>

    /**
     * 习题库首页详情
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/paper/homePage")
    fun getQuestionHomePageInfo(
        @Field("modelId") modelId: Int, @Field("specialtyId") specialtyId: Int,
        @Field("disciplineId") disciplineId: Int
    ): BaseRequest<BaseResponse<QuestionBankHomePageInfo?>?>

    /**
     * 习题库首页详情
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/paper/homePage")
    fun getQuestionHomePageInfo(
        @Field("modelId") modelId: Int,
        @Field("specialtyId") specialtyId: Int
    ): BaseRequest<BaseResponse<QuestionBankHomePageInfo?>?>


    /**
     * 添加收藏
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/collect/addCollect")
    fun addCollect(
        @Field("questionId") questionId: Int, @Field("questionType") questionType: Int,
        @Field("projectType") projectType: Int
    ): BaseRequest<BaseResponse<Any>>

    /**
     * 获取问卷
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/collect/getQuestion")
    fun getCollect(@Field("questionId") questionId: Int): BaseRequest<BaseResponse<QuestionInfoResp?>?>

    /**
     * 取消收藏
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/collect/delCollect")
    fun delCollect(@Field("questionId") questionId: Int): BaseRequest<BaseResponse<Any>>

    /**
     * 收藏列表
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/collect/getList")
    fun getCollectionList(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("questionType") questionType: Int, @Field("projectType") projectType: Int
    ): BaseRequest<BaseResponse<QuestionCollectionInfo?>?>

    /**
     *  获取所答题目
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/record/answeredPaperList")
    fun getAnsweredPaperList(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("specialtyId") specialtyId: Int, @Field("projectType") projectType: Int
    ): BaseRequest<BaseResponse<WritingRecordInfo?>?>

    /**
     * 获取考场列表
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/room/list")
    fun getExamRoomList(
        @Field("page") page: Int, @Field("limit") limit: Int
    ): BaseRequest<BaseResponse<ExamRoomList?>?>

    /**
     * 通过recordid 获取提交问题
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/record/getByRecordId")
    fun getPaperByRecordId(@Field("recordId") recordId: Int): BaseRequest<BaseResponse<QuestionInfoResp?>?>

    /**
     * 通过id 获取问题
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/paper/appGetPaperById")
    fun getPaperById(
        @Field("paperId") paperId: Int,
        @Field("isUnusual") isUnusual: Int
    ): BaseRequest<BaseResponse<QuestionInfoResp?>?>

    /**
     * 提交情景 实操
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/paper/handInPaperUnusual")
    fun handInPaperUnusual(@Body questionInfoResp: QuestionInfoResp): BaseRequest<BaseResponse<HandleInResult?>?>

    /**
     *34 提交选择 见书
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/paper/handInPaperType34")
    fun handInPaperType34(@Body questionInfoResp: QuestionInfoResp): BaseRequest<BaseResponse<HandleInResult?>?>

    /**
     * 12 提交选择
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/paper/handInPaperType12")
    fun handInPaperType12(@Body questionInfoResp: QuestionInfoResp): BaseRequest<BaseResponse<HandleInResult?>?>

    /**
     * 试卷错题提交
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/errorRecord/delErrorQuestions")
    fun handInErrorPaper(@Body questionInfoResp: QuestionInfoResp): BaseRequest<BaseResponse<Any?>?>

    /**
     * 获取错题
     */
    @COMMON_DATA
    @POST(url = "/answerService/app/errorRecord/getErrorPaper")
    fun getErrorPaper(@Field("paperId") paperId: Int): BaseRequest<BaseResponse<QuestionInfoResp?>?>

    /**
     * 获取公共课
     */
    @COMMON_DATA
    @POST(url = "/liveService/live/getLiveList")
    fun getPublicCourseList(): BaseRequest<BaseResponse<List<PublicCourse>?>>

    /**
     * 获取在线课程播放器配置
     */
    @COMMON_DATA
    @POST(url = "/courseService/online/polyvConfig")
    fun getOnlinePolyvConfig(): BaseRequest<BaseResponse<PolyvParams?>>

    /**
     * 获取学习课程播放器配置
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/polyvConfig")
    fun getPolyvConfig(): BaseRequest<BaseResponse<PolyvParams?>>

    /**
     * 获取拉流地址
     */
    @COMMON_DATA
    @POST(url = "/liveService/live/getPullUrl")
    fun getPullUrl(@Field("streamName") content: String): BaseRequest<BaseResponse<String?>>

    /**
     * 提交观看时间
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/progress")
    fun submitLookTime(
        @Field("videoId") videoId: Int,
        @Field("lookTime") lookTime: Int,
        @Field("totalTime") totalTime: Long
    ): BaseRequest<BaseResponse<Any>>

    /**
     * 提交直播课程观看时间
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/liveProgress")
    fun submitLiveLookTime(
        @Field("periodId") periodId: Int,
        @Field("startTime") startTime: Long,
        @Field("endTime") endTime: Long
    ): BaseRequest<BaseResponse<Any>>


    /**
     *根据时间获取当前课程
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/dayPeriod")
    fun getDayCourse(@Field("day") day: String): BaseRequest<BaseResponse<List<StudyCourse>?>?>

    /**
     * 获取课程分类
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/models")
    fun getCourseSort(): BaseRequest<BaseResponse<List<HomeMoreHeadResponse>?>>

    /**
     * 获取历史 课程日期
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/courseDate")
    fun getCourseDate(
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String
    ): BaseRequest<BaseResponse<List<String>?>?>

    /**
     * 获取视频信息
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/video")
    fun getVideoInfo(
        @Field("videoId") videoId: Int
    ): BaseRequest<BaseResponse<PlayBackInfo?>?>

    /**
     * 获取在线课程视频信息
     */

    @COMMON_DATA
    @POST(url = "/courseService/online/video")
    fun getOnlineVideoInfo(
        @Field("videoId") videoId: Int,
        @Field("periodId") periodId: Int
    ): BaseRequest<BaseResponse<PlayBackInfo?>?>


    /**
     * 获取推荐课程
     */
    @COMMON_DATA
    @POST(url = "/courseService/index")
    fun getIndexCourseList(): BaseRequest<BaseResponse<List<CourseList>?>>


    /**
     * 根据sid 获取可学习课程
     */

    @COMMON_DATA
    @POST(url = "/courseService/study/coursesBySid")
    fun getCourseBySid(@Field("sid") sid: Int): BaseRequest<BaseResponse<List<RegisteredMajorInfo?>?>?>

    /**
     * 获取已报名专业
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/mySpecialty")
    fun getSpecialty(): BaseRequest<BaseResponse<List<StudySpecialty?>?>?>

    /**
     * 获取已报名在线课程
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/myOnlineCourse")
    fun getOnlineCourse(
        @Field("page") page: Int, @Field("limit") limit: Int
    ): BaseRequest<BaseResponse<StudyPaidCourse?>?>


    /**
     * 课时列表
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/coursePeriods")
    fun getClassHour(@Field("courseId") courseId: Int): BaseRequest<BaseResponse<List<CourseHour>?>?>

    /**
     * 线上课时列表
     */
    @COMMON_DATA
    @POST(url = "/courseService/online/coursePeriods")
    fun getOnlineClassHour(@Field("courseId") courseId: Int): BaseRequest<BaseResponse<MutableList<CourseHour>?>?>


    /**
     *获取具体课程信息
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/showCourse")
    fun getCourseInfo(@Field("courseId") courseId: Int): BaseRequest<BaseResponse<CourseDetail?>>

    /**
     *获取具体课程信息
     */
    @COMMON_DATA
    @POST(url = "/courseService/online/showCourse")
    fun getOnlineCourseInfo(@Field("courseId") courseId: Int): BaseRequest<BaseResponse<OnlineCourseDetailResp?>>

    /**
     *获取课程教师
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/courseTeachers")
    fun getTeachers(@Field("courseId") courseId: Int): BaseRequest<BaseResponse<MutableList<Teacher>?>?>

    /**
     * 获取之前的课程
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/beforeCoursesBySid")
    fun getBeforeCourses(): BaseRequest<BaseResponse<List<CourseInfo?>?>?>


    /**
     *获取课件列表
     */
    @COMMON_DATA
    @POST(url = "/courseService/study/courseEnclosure")
    fun getCourseWare(@Field("courseId") courseId: Int): BaseRequest<BaseResponse<MutableList<Courseware>?>?>

    /**
     *获取就业情况
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/applyStatus/all")
    fun getApplyStatus(): BaseRequest<BaseResponse<List<ApplyStatus>?>?>

    /**
     *查看投递记录，可按简历投递状态过滤
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/deliver/list")
    fun getDeliverList(
        @Field("page") page: Int,
        @Field("limit") limit: Int, @Field("status") status: Int
    ): BaseRequest<BaseResponse<DeliveryRecordsResp?>?>

    /**
     *获取面试列表
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/face/list")
    fun getInterviewList(
        @Field("page") page: Int,
        @Field("limit") limit: Int, @Field("status") status: Int
    ): BaseRequest<BaseResponse<InterviewResp?>?>

    /**
     *获取面试详情
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/face/info")
    fun getInterviewDetail(@Field("jobResumeId") jobResumeId: Int): BaseRequest<BaseResponse<InterviewDetail?>?>

    /**
     *获取收藏单位列表
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/corpCollect/list")
    fun getCollectCompanyList(
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): BaseRequest<BaseResponse<CompanyListResp?>?>


    /**
     * 删除关注单位
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/corpCollect/delete")
    fun deleteCompany(@Field("corpId") corpId: Int): BaseRequest<BaseResponse<Any?>?>


    /**
     * 单位收藏
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/corpCollect/add")
    fun collectCompany(@Field("corpId") corpId: Int): BaseRequest<BaseResponse<Any?>?>

    /**
     *收藏岗位列表
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/jobCollect/list")
    fun getCollectJobList(
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): BaseRequest<BaseResponse<CollectJobListResp?>?>


    /**
     * 删除关注岗位
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/jobCollect/delete")
    fun deleteJob(@Field("jobId") jobId: Int): BaseRequest<BaseResponse<Any?>?>


    /**
     * 收藏岗位
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/jobCollect/add")
    fun collectJob(@Field("jobId") jobId: Int): BaseRequest<BaseResponse<Any?>?>


    /**
     *查看单位信息
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/corp/info")
    fun getCorpInfo(@Field("corpId") corpId: Int): BaseRequest<BaseResponse<CompanyDetail?>?>


    /**
     *查看招聘会详情
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/meet/info")
    fun getMeetDetail(@Field("meetId") meetId: Int): BaseRequest<BaseResponse<MeetDetail?>?>


    /**
     *单位投递信息
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/deliver/list")
    fun getDeliverResumeList(): BaseRequest<BaseResponse<List<ResumeListInfo>?>?>


    /**
     *投递简历
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/deliver")
    fun deliver(
        @Field("jobId") jobId: Int,
        @Field("resumeId") resumeId: Int
    ): BaseRequest<BaseResponse<Any?>?>


    /**
     * 查看岗位信息
     */
    @COMMON_DATA
    @POST(url = "/jobsService/index/job/info")
    fun getJobInfo(@Field("jobId") jobId: Int): BaseRequest<BaseResponse<JobDetail?>?>


    /**
     * 添加证书
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/certificate/add")
    fun addCertificate(@Body resp: CertificateDetail): BaseRequest<BaseResponse<Any?>?>


    /**
     * 编辑证书
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/certificate/edit")
    fun editCertificate(@Body resp: CertificateDetail): BaseRequest<BaseResponse<Any?>?>


    /**
     * 删除证书
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/certificate/delete")
    fun deleteCertificate(@Field("certificateId") certificateId: Int): BaseRequest<BaseResponse<Any?>?>


    /**
     * 删除教育经历
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/edu/delete")
    fun deleteEduExperience(@Field("reduId") reduId: Int): BaseRequest<BaseResponse<Any?>?>


    /**
     * 编辑教育经历
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/edu/edit")
    fun editEduExperience(@Body resp: EducateDetail): BaseRequest<BaseResponse<Any?>?>


    /**
     * 添加教育经历
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/edu/add")
    fun addEduExperience(@Body resp: EducateDetail): BaseRequest<BaseResponse<Any?>?>


    /**
     * 获取学历经历编辑项 所有
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/edu/degree/all")
    fun getEducationList(): BaseRequest<BaseResponse<List<EducationInfo>?>>


    /**
     * 删除工作经历
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/work/delete")
    fun deleteWorkExperience(@Field("workId") workId: Int): BaseRequest<BaseResponse<Any?>?>

    /**
     * 编辑工作经历
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/work/edit")
    fun editWorkExperience(@Body resp: WorkDetail): BaseRequest<BaseResponse<Any?>?>

    /**
     * 添加工作经历
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/work/add")
    fun addWorkExperience(@Body resp: WorkDetail): BaseRequest<BaseResponse<Any?>?>

    /**
     * 刷新简历
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/refresh")
    fun refreshResume(
        @Field("resumeId") resumeId: Int
    ): BaseRequest<BaseResponse<RefreshResume?>?>

    /**
     *resumeId 获取简历详情
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/info")
    fun getResumeDetail(
        @Field("resumeId") resumeId: Int
    ): BaseRequest<BaseResponse<ResumeDetail?>?>

    /**
     * 删除项目经验
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/project/delete")
    fun deleteProjectExperience(@Field("projectId") projectId: Int): BaseRequest<BaseResponse<Any?>?>


    /**
     * 编辑项目经验
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/project/edit")
    fun editProjectExperience(@Body resp: ProjectDetail): BaseRequest<BaseResponse<Any?>?>


    /**
     * 添加项目经验
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/project/add")
    fun addProjectExperience(@Body resp: ProjectDetail): BaseRequest<BaseResponse<Any?>?>

    /**
     * 获取简历列表
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/list")
    fun getResumeList(): BaseRequest<BaseResponse<ResumeListResp?>?>


    /**
     * 删除简历
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/delete")
    fun deleteResume(@Field("resumeId") resumeId: Int): BaseRequest<BaseResponse<Any?>?>


    /**
     * 设置默认简历
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/default")
    fun defaultResume(@Field("resumeId") resumeId: Int): BaseRequest<BaseResponse<Any?>?>


    /**
     * 新建简历
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/add")
    fun addResume(@Body resp: ResumeDetail): BaseRequest<BaseResponse<ResumeDetail?>?>

    /**
     * 公开和隐藏 简历
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/public")
    fun openResume(
        @Field("resumeId") resumeId: Int,
        @Field("status") status: Int
    ): BaseRequest<BaseResponse<Any?>?>


    /**
     * 获取简历手机验证码
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/getCode")
    fun resumeGetCode(
        @Field("phone") phone: String,
        @Field("clientId") clientId: String
    ): BaseRequest<BaseResponse<Any?>?>


    /**
     * 修改简历可见手机号
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/phone")
    fun resumeEditPhone(
        @Field("resumeId") resumeId: Int,
        @Field("phone") phone: String, @Field("code") code: String
    ): BaseRequest<BaseResponse<Any?>?>


    /**
     * 重新提交简历审核
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/auditStatus/submit")
    fun resumeReSubmit(@Field("resumeId") resumeId: Int): BaseRequest<BaseResponse<Any?>?>

    /**
     * 更换简历头像
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/avatar")
    fun resumeAvatar(
        @Field("resumeId") resumeId: Int,
        @FileField file: File
    ): BaseRequest<BaseResponse<Avatar?>?>


    /**
     * 编辑简历基本信息
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/baseInfo")
    fun editResumeBaseInfo(@Body resp: ResumeDetail): BaseRequest<BaseResponse<Any?>?>


    /**
     * 编辑简历期望
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/expect")
    fun editResumeExpect(@Body resp: ResumeDetail): BaseRequest<BaseResponse<Any?>?>


    /**
     * 编辑简历描述
     */
    @COMMON_DATA
    @POST(url = "/jobsService/app/resume/descriptions")
    fun editResumeDesc(@Body resp: ResumeDetail): BaseRequest<BaseResponse<Any?>?>


    /**
     * 获取课程订单列表
     */
    @COMMON_DATA
    @POST(url = "/userService/app/courseOrder/list")
    fun getCourseOrderListInfo(
        @Field("page") page: Int, @Field("limit") limit: Int
    ): BaseRequest<BaseResponse<CourseOrderListResp?>?>


    /**
     * 取消订单
     */
    @COMMON_DATA
    @POST(url = "/userService/app/courseOrder/cancel")
    fun cancelCourseOrder(
        @Field("outTradeNo") outTradeNo: String
    ): BaseRequest<BaseResponse<Any?>?>

    /**
     * 课程评价列表
     */
    @COMMON_DATA
    @POST(url = "/userService/verification/comment/list")
    fun getCourseEvaluationInfo(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("courseId") courseId: Int
    ): BaseRequest<BaseResponse<CourseEvaluationResp?>?>

    /**
     *添加课程评论
     */
    @COMMON_DATA
    @POST(url = "/userService/app/courseOrder/comment")
    fun courseComment(@Body resp: CourseCommentResp): BaseRequest<BaseResponse<HandleInResult?>?>

    /**
     *获取课程支付明细
     */
    @COMMON_DATA
    @POST(url = "/userService/app/courseOrder/info")
    fun getCoursePayOrderDetail(@Field("outTradeNo") outTradeNo: String): BaseRequest<BaseResponse<CourseOrderDetail?>?>

    /**
     *继续支付
     */
    @COMMON_DATA
    @POST(url = "/userService/app/courseOrder/pay/again")
    fun coursePayAgain(@Field("outTradeNo") outTradeNo: String,@Field("payType") payType: Int): BaseRequest<BaseResponse<OrderPayResult?>?>

    /**
     *免费课程支付
     */
    @COMMON_DATA
    @POST(url = "/userService/app/courseOrder/pay/free")
    fun coursePayFree(@Field("courseId") courseId: Int): BaseRequest<BaseResponse<Any?>?>

    /**
     *添加课程支付
     */
    @COMMON_DATA
    @POST(url = "/userService/app/courseOrder/pay/online")
    fun coursePay(@Field("courseId") courseId: Int,@Field("payType") payType: Int): BaseRequest<BaseResponse<OrderPayResult?>?>

    /**
     *获取收藏的课程列表
     */
    @COMMON_DATA
    @POST(url = "/courseService/app/course/favorite/list")
    fun getCourseCollectListInfo(
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): BaseRequest<BaseResponse<CourseCollectResp?>?>


    /**
     *收藏课程
     */
    @COMMON_DATA
    @POST(url = "/courseService/app/course/favorite")
    fun courseCollect(
        @Field("courseId") courseId: Int
    ): BaseRequest<BaseResponse<Any?>?>


    /**
     *取消收藏课程
     */
    @COMMON_DATA
    @POST(url = "/courseService/app/course/unfavorite")
    fun cancelCourseCollect(
        @Field("courseId") courseId: Int
    ): BaseRequest<BaseResponse<Any?>?>

    /**
     * 获取学员优惠证明列表
     */
    @COMMON_DATA
    @POST(url = "/userService/voucher/my")
    fun getMyPaymentInfo(): BaseRequest<BaseResponse<PaymentInfo?>?>


    /**
     * 学员优惠证明处理
     */
    @COMMON_DATA
    @POST(url = "/userService/voucher/objectionDo")
    fun dealPaymentProblem(
        @Field("type") type: Int,
        @Field("voucherId") voucherId: String, @Field("studentId") studentId: String
    ): BaseRequest<BaseResponse<Any?>?>


    /**
     *优惠版支付
     */
    @COMMON_DATA
    @POST(url = "/userService/voucher/pay")
    fun dealPay(
        @Field("money") money: String,
        @Field("studentId") studentId: String, @Field("payType") payType: Int,
        @Field("voucherDetailId") voucherDetailId: String
    ): BaseRequest<BaseResponse<OrderPayResult?>?>

    /**
     * 我的精选 首页
     */
    @COMMON_DATA
    @POST(url = "/topicService/home/categoryList/topicPage/topArticle")
    fun getCircleHomeCategoryInfo(): BaseRequest<BaseResponse<CircleHomeCateResp?>?>

    /**
     * 话题列表
     */
    @COMMON_DATA
    @POST(url = "/topicService/home/topicPage")
    fun getCircleTopicListInfo(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("topicWord") topicWord: String
    ): BaseRequest<BaseResponse<TopicList?>?>


    /**
     * 文章流
     */
    @COMMON_DATA
    @GET(url = "/topicService/home/page")
    fun getArticleFlow(
        @Field("page") page: Int,
        @Field("limit") limit: Int, @Field("categoryId") categoryId: Int, @Field(
            "latitude"
        ) latitude: String, @Field("longitude") longitude: String,
        @Field("regionCode") regionCode: String
    ): BaseRequest<BaseResponse<CircleHomeResp?>?>

    /**
     * 发帖
     */
    @COMMON_DATA
    @POST(url = "/topicService/home/add")
    fun publishPost(
        @Field("categoryId") categoryId: Int,
        @Field("title") title: String, @Field("content") content: String,
        @Field("region") region: String, @Field("regionCode") regionCode: String,
        @Field("latitude") latitude: String, @Field("longitude") longitude: String,
        @Field("type") type: Int, @Field("topicList") topicList: String,
        @FileListField files: List<File>
    ): BaseRequest<BaseResponse<Any?>?>

    /**
     * 关注
     */
    @COMMON_DATA
    @POST(url = "/topicService/home/follow")
    fun attention(
        @Field("otherFollowId") otherFollowId: String
    ): BaseRequest<BaseResponse<Any?>?>

    /**
     * 点赞
     */
    @COMMON_DATA
    @POST(url = "/topicService/article/like")
    fun articleLike(
        @Field("articleId") articleId: Int,
        @Field("commentId") commentId: Int
    ): BaseRequest<BaseResponse<String?>?>


    /**
     * 评论
     */
    @COMMON_DATA
    @POST(url = "/topicService/article/comment")
    fun articleComment(
        @Field("articleId") articleId: Int, @Field("commentId") commentId: Int,
        @Field("content") content: String
    ): BaseRequest<BaseResponse<String?>?>

    /**
     *文章评论详情
     */
    @COMMON_DATA
    @GET(url = "/topicService/article/commentPage")
    fun getArticleComment(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("articleId") articleId: Int, @Field("commentId") commentId: Int
    ): BaseRequest<BaseResponse<CircleCommentListResp?>?>


    /**
     * 文章详情
     */
    @COMMON_DATA
    @GET(url = "/topicService/article/detail")
    fun getArticleIdDetail(@Field("articleId") articleId: Int): BaseRequest<BaseResponse<CircleDetail?>?>

    /**
     * 投票评论
     */
    @COMMON_DATA
    @POST(url = "/topicService/vote/comment")
    fun voteComment(
        @Field("voteId") voteId: Int, @Field("commentId") commentId: Int,
        @Field("content") content: String
    ): BaseRequest<BaseResponse<String?>?>

    /**
     * 点赞
     */
    @COMMON_DATA
    @POST(url = "/topicService/vote/like")
    fun voteLike(
        @Field("voteId") voteId: Int,
        @Field("commentId") commentId: Int
    ): BaseRequest<BaseResponse<String?>?>

    /**
     * 获取投票评论列表
     */
    @COMMON_DATA
    @GET(url = "/topicService/vote/commentPage")
    fun getVoteComment(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("voteId") voteId: Int, @Field("commentId") commentId: Int
    ): BaseRequest<BaseResponse<CircleCommentListResp?>?>


    /**
     * 获取投票详情
     */
    @COMMON_DATA
    @GET(url = "/topicService/vote/detail")
    fun getVoteDetail(@Field("voteId") voteId: Int): BaseRequest<BaseResponse<VoteDataList?>?>

    /**
     * 添加投票
     */
    @COMMON_DATA
    @POST(url = "/topicService/home/voteList")
    fun vote(
        @Field("choiceIdList") choiceIdList: String,
        @Field("voteId") voteId: Int
    ): BaseRequest<BaseResponse<VoteDataList?>?>

    /**
     * 系列课主页
     */
    @COMMON_DATA
    @POST(url = "/courseService/train/list")
    fun getTrainCourse(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("courseName") courseName: String
    ): BaseRequest<BaseResponse<OnLineCourse?>?>


    /**
     * 在线课程主页
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/newOnline")
    fun getIndexOnlineCourse(
        @Field("page") page: Int
    ): BaseRequest<BaseResponse<OnLineCourse?>?>

    /**
     * 搜索在线课程
     */
    @COMMON_DATA
    @POST(url = "/courseService/online/list")
    fun searchOnlineCourse(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("courseType") courseType: Int, @Field("coursePrice") coursePrice: Int,
        @Field("sortFiled") sortFiled: Int,
        @Field("categoryId") categoryId: Int,
        @Field("courseName") courseName: String
    ): BaseRequest<BaseResponse<OnLineCourse?>?>


    /**
     * 搜索学校
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/nschool/list")
    fun searchSchoolList(
        @Field("page") page: Int,
        @Field("limit") limit: Int, @Field("name") name: String, @Field("modelId") modelId: Int,
        @Field("levelId") levelId: Int, @Field("provinceId") provinceId: String
    ): BaseRequest<BaseResponse<SchoolListInfo?>?>


    /**
     * 获取学校列表
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/schoolList")
    fun getSchoolList(
        @Field("page") page: Int,
        @Field("limit") limit: Int, @Field("modelId") modelId: Int,
        @Field("levelId") levelId: Int
    ): BaseRequest<BaseResponse<SchoolList?>?>

    /**
     * 获取学校详情
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/schoolShow")
    fun getSchoolDetail(
        @Field("schoolId") schoolId: Int
    ): BaseRequest<BaseResponse<SchoolDetailResp?>?>

    /**
     * 获取学校信息
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/nschool/info")
    fun getSchoolInfo(
        @Field("nschoolId") nschoolId: Int
    ): BaseRequest<BaseResponse<SchoolDetail?>?>

    /**
     * 获取学校专业列表
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/schoolSpecialty")
    fun getSchoolSpecialty(
        @Field("page") page: Int, @Field("limit") limit: Int,
        @Field("schoolId") schoolId: Int
    ): BaseRequest<BaseResponse<SchoolSpecialtyResp?>?>

    /**
     * 搜索专业
     */
    @COMMON_DATA
    @POST(url = "/courseService/index/nspecialty/list")
    fun searchSpecialtyList(
        @Field("page") page: Int, @Field("limit") limit: Int, @Field("name") name: String,
        @Field("modelId") modelId: Int, @Field("levelId") levelId: Int,
        @Field("nschoolId") nschoolId: Int, @Field("provinceId") provinceId: String
    ): BaseRequest<BaseResponse<SpecialtyListInfo?>?>
}
