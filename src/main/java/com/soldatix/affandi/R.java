package com.soldatix.affandi;

public final class R {
  private R() {}

  public static final class anim {
    public static int anim_blink=0x7f01000c;

    public static int blink=0x7f01000d;

    public static int bottom_to_top=0x7f01000e;

    public static int bottom_to_up=0x7f01000f;

    public static int bounce=0x7f010010;

    public static int cycle_7=0x7f01001d;

    public static int right_to_left=0x7f010032;

    public static int slide_out_down=0x7f010033;

    public static int slide_up_dialog=0x7f010034;

    public static int slide_up_linear=0x7f010035;

    public static int top_to_bottom=0x7f010036;

    public static int zoom_in=0x7f010037;

    public static int zoom_out=0x7f010038;

    private anim() {}
  }

  public static final class attr {
    public static int stuckShadowDrawable=0x7f0303f4;

    public static int stuckShadowHeight=0x7f0303f5;

    private attr() {}
  }

  public static final class color {
    public static int colorAccent=0x7f050033;

    public static int colorBlack=0x7f050034;

    public static int colorGreen=0x7f050035;

    public static int colorGreenDark=0x7f050036;

    public static int colorLightBlue=0x7f050037;

    public static int colorLine2=0x7f050038;

    public static int colorOrange=0x7f050039;

    public static int colorOrangeNew=0x7f05003a;

    public static int colorPrimary=0x7f05003b;

    public static int colorPrimaryDark=0x7f05003c;

    public static int colorRed=0x7f05003d;

    public static int colorRedNew=0x7f05003e;

    public static int colorTextMenu=0x7f05003f;

    public static int colorTextMenuAlt=0x7f050040;

    public static int colorTextSidebar=0x7f050041;

    public static int colorWhite=0x7f050042;

    public static int grey=0x7f05008d;

    public static int notWhiteAtAll=0x7f05031e;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin=0x7f060349;

    public static int activity_vertical_margin=0x7f06034a;

    public static int fab_margin=0x7f06039c;

    public static int nav_header_height=0x7f060619;

    public static int nav_header_vertical_spacing=0x7f06061a;

    public static int publisher_bottom_margin=0x7f06062f;

    public static int publisher_end_margin=0x7f060630;

    public static int publisher_height=0x7f060631;

    public static int publisher_padding=0x7f060632;

    public static int publisher_right_margin=0x7f060633;

    public static int publisher_width=0x7f060634;

    private dimen() {}
  }

  public static final class drawable {
    public static int about=0x7f070077;

    public static int bg=0x7f07007a;

    public static int bg_camera=0x7f07007b;

    public static int bg_circle_gray=0x7f07007c;

    public static int bg_circle_primary=0x7f07007d;

    public static int bg_daftar_jenkel_active=0x7f07007e;

    public static int bg_daftar_jenkel_inactive=0x7f07007f;

    public static int bg_dialog_chat_consultation=0x7f070080;

    public static int bg_eclips_1=0x7f070081;

    public static int bg_edittext_phone=0x7f070082;

    public static int bg_estetika_solution=0x7f070083;

    public static int bg_expandable=0x7f070084;

    public static int bg_file=0x7f070085;

    public static int bg_gallery=0x7f070086;

    public static int bg_icon_01=0x7f070087;

    public static int bg_oval_1=0x7f070088;

    public static int bg_rectangle_01=0x7f070089;

    public static int bg_rectangle_01_outline_primary=0x7f07008a;

    public static int bg_rectangle_01a=0x7f07008b;

    public static int bg_rectangle_02=0x7f07008c;

    public static int bg_rectangle_03=0x7f07008d;

    public static int bg_rectangle_04=0x7f07008e;

    public static int bg_rectangle_05=0x7f07008f;

    public static int bg_rectangle_06=0x7f070090;

    public static int bg_rectangle_07=0x7f070091;

    public static int bg_rectangle_08=0x7f070092;

    public static int bg_rectangle_09=0x7f070093;

    public static int bg_rectangle_10=0x7f070094;

    public static int bg_rectangle_11=0x7f070095;

    public static int bg_rectangle_12=0x7f070096;

    public static int bg_rectangle_13=0x7f070097;

    public static int bg_rectangle_14=0x7f070098;

    public static int bg_rectangle_15=0x7f070099;

    public static int bg_rectangle_16=0x7f07009a;

    public static int bg_rectangle_17=0x7f07009b;

    public static int bg_rectangle_18=0x7f07009c;

    public static int bg_rectangle_18_2=0x7f07009d;

    public static int bg_rectangle_19=0x7f07009e;

    public static int bg_rectangle_20=0x7f07009f;

    public static int bg_rectangle_21=0x7f0700a0;

    public static int bg_rectangle_22=0x7f0700a1;

    public static int bg_rectangle_23=0x7f0700a2;

    public static int bg_rectangle_24=0x7f0700a3;

    public static int bg_rectangle_25=0x7f0700a4;

    public static int bg_rectangle_26=0x7f0700a5;

    public static int bg_rectangle_resep_ditolak=0x7f0700a6;

    public static int bg_rectangle_resep_expired=0x7f0700a7;

    public static int bg_rectangle_resep_menunggu=0x7f0700a8;

    public static int bg_rectangle_resep_tersedia=0x7f0700a9;

    public static int bg_rounded_gray_01=0x7f0700aa;

    public static int bg_rounded_green=0x7f0700ab;

    public static int bg_rounded_primary_01=0x7f0700ac;

    public static int bg_rounded_primary_02=0x7f0700ad;

    public static int bg_rounded_red=0x7f0700ae;

    public static int bg_rounded_red_01=0x7f0700af;

    public static int bg_rounded_white=0x7f0700b0;

    public static int bg_rounded_white_01=0x7f0700b1;

    public static int bg_rounded_white_outlined_primary=0x7f0700b2;

    public static int bg_rounded_white_outlined_white=0x7f0700b3;

    public static int bg_search=0x7f0700b4;

    public static int bg_service_mobile=0x7f0700b5;

    public static int bg_shadow_1=0x7f0700b6;

    public static int bg_testimonials=0x7f0700b7;

    public static int branch_bekasi=0x7f0700b8;

    public static int branch_cibubur=0x7f0700b9;

    public static int branch_cirebon=0x7f0700ba;

    public static int branch_denpasar=0x7f0700bb;

    public static int branch_depok=0x7f0700bc;

    public static int branch_jakarta_1=0x7f0700bd;

    public static int branch_jakarta_2=0x7f0700be;

    public static int branch_jakarta_3=0x7f0700bf;

    public static int branch_makassar=0x7f0700c0;

    public static int branch_medan=0x7f0700c1;

    public static int branch_semarang=0x7f0700c2;

    public static int branch_solo_1=0x7f0700c3;

    public static int branch_solo_2=0x7f0700c4;

    public static int branch_surabaya=0x7f0700c5;

    public static int branch_tangerang=0x7f0700c6;

    public static int branch_tangerang_1=0x7f0700c7;

    public static int branch_yogyakarta=0x7f0700c8;

    public static int button_minus=0x7f0700d1;

    public static int button_plus=0x7f0700d2;

    public static int color_state=0x7f0700d3;

    public static int dr_diana_nurhayati_affandi=0x7f070103;

    public static int dr_dias=0x7f070104;

    public static int dr_hengky_nurhidayat_affandi=0x7f070105;

    public static int dr_luki_savitrining_jaswati=0x7f070106;

    public static int dr_niken_widyarani=0x7f070107;

    public static int dr_yetti_nahayati_nuraini_affandi=0x7f070108;

    public static int header_eksotika=0x7f07010b;

    public static int header_img=0x7f07010c;

    public static int home_banner_doctor=0x7f07010d;

    public static int home_banner_product_default=0x7f07010e;

    public static int ic_accent=0x7f07010f;

    public static int ic_account_active_v2=0x7f070110;

    public static int ic_account_v2=0x7f070111;

    public static int ic_add=0x7f070112;

    public static int ic_appointment_v2=0x7f070113;

    public static int ic_arrow_back=0x7f070114;

    public static int ic_arrow_bottom=0x7f070116;

    public static int ic_arrow_down=0x7f070117;

    public static int ic_article_gray_24=0x7f070118;

    public static int ic_articles=0x7f070119;

    public static int ic_attach_file=0x7f07011a;

    public static int ic_attachment=0x7f07011b;

    public static int ic_back_v2=0x7f07011c;

    public static int ic_branches=0x7f07011d;

    public static int ic_btn_min=0x7f07011e;

    public static int ic_btn_plus=0x7f07011f;

    public static int ic_cabang_gray_24=0x7f070120;

    public static int ic_cabang_white_24=0x7f070121;

    public static int ic_calendar=0x7f070122;

    public static int ic_camera=0x7f070129;

    public static int ic_camera_blue=0x7f07012a;

    public static int ic_camera_gray=0x7f07012b;

    public static int ic_camera_white=0x7f07012c;

    public static int ic_cart_blue=0x7f07012d;

    public static int ic_cart_gray=0x7f07012e;

    public static int ic_cart_v2_01=0x7f07012f;

    public static int ic_cart_v2_02=0x7f070130;

    public static int ic_cart_white=0x7f070131;

    public static int ic_category=0x7f070132;

    public static int ic_cc=0x7f070133;

    public static int ic_chat=0x7f070134;

    public static int ic_check=0x7f070135;

    public static int ic_checkbox_checked_v2=0x7f070136;

    public static int ic_checkbox_unchecked_v2=0x7f070137;

    public static int ic_circle_arrow_left=0x7f070138;

    public static int ic_circle_arrow_right=0x7f070139;

    public static int ic_circlegreen=0x7f07013a;

    public static int ic_clear=0x7f07013b;

    public static int ic_close=0x7f07013e;

    public static int ic_consultation_chat_v2=0x7f07013f;

    public static int ic_consultation_photo_v2=0x7f070140;

    public static int ic_consultation_video_v2=0x7f070141;

    public static int ic_contact_us_gray_24=0x7f070142;

    public static int ic_date=0x7f070143;

    public static int ic_description=0x7f070144;

    public static int ic_dots=0x7f070145;

    public static int ic_download=0x7f070146;

    public static int ic_elp=0x7f070147;

    public static int ic_email=0x7f070148;

    public static int ic_female=0x7f070149;

    public static int ic_file_24=0x7f07014a;

    public static int ic_gallery=0x7f07014b;

    public static int ic_google_24=0x7f07014c;

    public static int ic_google_48=0x7f07014d;

    public static int ic_google_64=0x7f07014e;

    public static int ic_group=0x7f07014f;

    public static int ic_help=0x7f070150;

    public static int ic_home_24=0x7f070151;

    public static int ic_home_active_v2=0x7f070152;

    public static int ic_home_v2=0x7f070153;

    public static int ic_image_24=0x7f070154;

    public static int ic_info=0x7f070155;

    public static int ic_konsultasi_chat_profil=0x7f070157;

    public static int ic_konsultasi_ditolak=0x7f070158;

    public static int ic_konsultasi_ditolak_v2=0x7f070159;

    public static int ic_konsultasi_foto_profil=0x7f07015a;

    public static int ic_konsultasi_video_profil=0x7f07015b;

    public static int ic_layanan_gray_24=0x7f07015c;

    public static int ic_left=0x7f07015d;

    public static int ic_list=0x7f07015e;

    public static int ic_location_01=0x7f07015f;

    public static int ic_location_02=0x7f070160;

    public static int ic_location_03=0x7f070161;

    public static int ic_location_marker_blue=0x7f070162;

    public static int ic_location_marker_orange=0x7f070163;

    public static int ic_location_marker_red=0x7f070164;

    public static int ic_lock=0x7f070165;

    public static int ic_login_v2=0x7f070166;

    public static int ic_loyalty_program_24=0x7f070167;

    public static int ic_mail=0x7f07016b;

    public static int ic_mailbox=0x7f07016c;

    public static int ic_male_female=0x7f07016d;

    public static int ic_menu_button=0x7f07016e;

    public static int ic_menu_camera=0x7f07016f;

    public static int ic_menu_gallery=0x7f070170;

    public static int ic_menu_manage=0x7f070171;

    public static int ic_menu_send=0x7f070172;

    public static int ic_menu_share=0x7f070173;

    public static int ic_menu_slideshow=0x7f070174;

    public static int ic_message=0x7f070175;

    public static int ic_minus=0x7f070176;

    public static int ic_more_akun=0x7f070177;

    public static int ic_more_cabang=0x7f070178;

    public static int ic_more_contact=0x7f070179;

    public static int ic_more_faq=0x7f07017a;

    public static int ic_more_riwayat=0x7f07017b;

    public static int ic_more_sk=0x7f07017c;

    public static int ic_more_tentang=0x7f07017d;

    public static int ic_more_testimonial=0x7f07017e;

    public static int ic_more_tim_dokter=0x7f07017f;

    public static int ic_multiply=0x7f070184;

    public static int ic_newspaper_gray_24=0x7f070185;

    public static int ic_no=0x7f070186;

    public static int ic_not_found=0x7f070187;

    public static int ic_ok=0x7f070188;

    public static int ic_order=0x7f070189;

    public static int ic_pdf=0x7f07018a;

    public static int ic_phone=0x7f07018b;

    public static int ic_phone_2=0x7f07018c;

    public static int ic_photo=0x7f07018d;

    public static int ic_product_active_v2=0x7f07018e;

    public static int ic_product_gray_24=0x7f07018f;

    public static int ic_product_v2=0x7f070190;

    public static int ic_product_v2_01=0x7f070191;

    public static int ic_products_1=0x7f070192;

    public static int ic_profile=0x7f070193;

    public static int ic_profile_2=0x7f070194;

    public static int ic_promo=0x7f070195;

    public static int ic_promo_active_v2=0x7f070196;

    public static int ic_promo_gray_24=0x7f070197;

    public static int ic_promo_v2=0x7f070198;

    public static int ic_readed=0x7f070199;

    public static int ic_receipt=0x7f07019a;

    public static int ic_refresh_white=0x7f07019b;

    public static int ic_resep_menunggu=0x7f07019c;

    public static int ic_resep_menunggu_v2=0x7f07019d;

    public static int ic_resep_tersedia=0x7f07019e;

    public static int ic_resep_tersedia_v2=0x7f07019f;

    public static int ic_right=0x7f0701a0;

    public static int ic_riwayat_kosong=0x7f0701a1;

    public static int ic_riwayat_pesanan_profil=0x7f0701a2;

    public static int ic_search=0x7f0701a3;

    public static int ic_search_16=0x7f0701a4;

    public static int ic_search_v2_01=0x7f0701a6;

    public static int ic_send=0x7f0701a7;

    public static int ic_service_active_v2=0x7f0701a8;

    public static int ic_service_v2=0x7f0701a9;

    public static int ic_services=0x7f0701aa;

    public static int ic_settings=0x7f0701ab;

    public static int ic_shipping_01=0x7f0701ac;

    public static int ic_shop=0x7f0701ad;

    public static int ic_star=0x7f0701ae;

    public static int ic_subject=0x7f0701af;

    public static int ic_tc=0x7f0701b0;

    public static int ic_timer=0x7f0701b1;

    public static int ic_todo_list=0x7f0701b2;

    public static int ic_token=0x7f0701b3;

    public static int ic_upload_foto_v2=0x7f0701b4;

    public static int ic_wait=0x7f0701b5;

    public static int ic_watch=0x7f0701b6;

    public static int ic_whatsapp=0x7f0701b7;

    public static int ico_arrow_left=0x7f0701b8;

    public static int ico_pc_cc=0x7f0701b9;

    public static int ico_pc_doku_2=0x7f0701ba;

    public static int img_about_1=0x7f0701bb;

    public static int img_about_2=0x7f0701bc;

    public static int img_about_3=0x7f0701bd;

    public static int img_estetika=0x7f0701be;

    public static int img_estetika_award=0x7f0701bf;

    public static int img_solution=0x7f0701c0;

    public static int logo_eksotika=0x7f0701c3;

    public static int logo_estetika_2=0x7f0701c4;

    public static int logo_horizontal_1=0x7f0701c5;

    public static int logo_horizontal_2=0x7f0701c6;

    public static int logo_horizontal_3=0x7f0701c7;

    public static int logo_square=0x7f0701c8;

    public static int placeholder=0x7f07021a;

    public static int popup_background=0x7f07021b;

    public static int rounded_rectangle_01=0x7f07021c;

    public static int rounded_rectangle_02=0x7f07021d;

    public static int rounded_rectangle_03=0x7f07021e;

    public static int rounded_rectangle_04=0x7f07021f;

    public static int rsz_logo_estetika_1b=0x7f070220;

    public static int selected_indicator=0x7f070221;

    public static int share_facebook=0x7f070222;

    public static int share_instagram=0x7f070223;

    public static int share_tiktok=0x7f070224;

    public static int share_twitter=0x7f070225;

    public static int share_whatsapp=0x7f070226;

    public static int she=0x7f070227;

    public static int slider_01=0x7f070228;

    public static int slider_02=0x7f070229;

    public static int slider_03=0x7f07022a;

    public static int slider_04=0x7f07022b;

    public static int slider_05=0x7f07022c;

    public static int slider_06=0x7f07022d;

    private drawable() {}
  }

  public static final class id {
    public static int Header=0x7f08000f;

    public static int appbar=0x7f080063;

    public static int asd=0x7f080066;

    public static int btmNavigation=0x7f08007a;

    public static int btnCamera=0x7f08007b;

    public static int btnDaftar=0x7f08007c;

    public static int btnFile=0x7f08007d;

    public static int btnForgotPassword=0x7f08007e;

    public static int btnGallery=0x7f08007f;

    public static int btnJenkelLaki=0x7f080080;

    public static int btnJenkelWant=0x7f080081;

    public static int btnLogin=0x7f080082;

    public static int btnLoginGoogle=0x7f080083;

    public static int btnMin=0x7f080084;

    public static int btnMoreDetails=0x7f080085;

    public static int btnPasienBaru=0x7f080086;

    public static int btnPasienLama=0x7f080087;

    public static int btnPlus=0x7f080088;

    public static int btnSend=0x7f080089;

    public static int btnSubmit=0x7f08008a;

    public static int btnTreatment=0x7f08008b;

    public static int btn_confirm=0x7f08008c;

    public static int btn_continue=0x7f08008d;

    public static int cbForgotMR=0x7f080092;

    public static int container=0x7f0800b1;

    public static int customTextViewRegular=0x7f0800bb;

    public static int cvCamera=0x7f0800bd;

    public static int cvGallery=0x7f0800be;

    public static int cvHighlighted=0x7f0800bf;

    public static int cvItem=0x7f0800c0;

    public static int cvMsg=0x7f0800c1;

    public static int cvProduk=0x7f0800c2;

    public static int cvRow=0x7f0800c3;

    public static int cvSearchToolbar=0x7f0800c4;

    public static int divAction=0x7f0800e4;

    public static int divActionVideo=0x7f0800e5;

    public static int divActions=0x7f0800e6;

    public static int divBanner=0x7f0800e7;

    public static int divBayar=0x7f0800e8;

    public static int divBeliResep=0x7f0800e9;

    public static int divBooking=0x7f0800ea;

    public static int divBottom=0x7f0800eb;

    public static int divBottomNavHome=0x7f0800ec;

    public static int divBottomNavMore=0x7f0800ed;

    public static int divBottomNavProducts=0x7f0800ee;

    public static int divBottomNavPromo=0x7f0800ef;

    public static int divBottomNavServices=0x7f0800f0;

    public static int divBtnAddToCart=0x7f0800f1;

    public static int divBtnBayar=0x7f0800f2;

    public static int divBtnBeli=0x7f0800f3;

    public static int divBtnBuatKonsultasi=0x7f0800f4;

    public static int divBtnBuyNow=0x7f0800f5;

    public static int divBtnDeleteAccount=0x7f0800f6;

    public static int divBtnEdit=0x7f0800f7;

    public static int divBtnKirim=0x7f0800f8;

    public static int divBtnLanjut=0x7f0800f9;

    public static int divBtnLogin=0x7f0800fa;

    public static int divBtnMore=0x7f0800fb;

    public static int divBtnNews=0x7f0800fc;

    public static int divBtnPassword=0x7f0800fd;

    public static int divBtnProducts=0x7f0800fe;

    public static int divBtnRetry=0x7f0800ff;

    public static int divBtnSebelumnya=0x7f080100;

    public static int divBtnSelanjutnya=0x7f080101;

    public static int divBtnSelectWajahDepan=0x7f080102;

    public static int divBtnSelectWajahKanan=0x7f080103;

    public static int divBtnSelectWajahKiri=0x7f080104;

    public static int divBtnSelectWajahLain=0x7f080105;

    public static int divBtnSimpan=0x7f080106;

    public static int divBtnSolutions=0x7f080107;

    public static int divBtnSubmitPromo=0x7f080108;

    public static int divBtnTestimony=0x7f080109;

    public static int divBtnVideos=0x7f08010a;

    public static int divButtons=0x7f08010b;

    public static int divCamera=0x7f08010c;

    public static int divCancel=0x7f08010d;

    public static int divCart=0x7f08010e;

    public static int divCartSummary=0x7f08010f;

    public static int divCatatan=0x7f080110;

    public static int divChatConsult=0x7f080111;

    public static int divChatConsultation=0x7f080112;

    public static int divChatConversation=0x7f080113;

    public static int divClose=0x7f080114;

    public static int divClose1=0x7f080115;

    public static int divClose2=0x7f080116;

    public static int divConsultations=0x7f080117;

    public static int divContainer=0x7f080118;

    public static int divContainerArticleCategory=0x7f080119;

    public static int divContainerBranch=0x7f08011a;

    public static int divContainerPrdCtg=0x7f08011b;

    public static int divContainerServiceCategory=0x7f08011c;

    public static int divCountdown=0x7f08011d;

    public static int divCreatTestimony=0x7f08011e;

    public static int divDalamanDosis1=0x7f08011f;

    public static int divDalamanDosis2=0x7f080120;

    public static int divDay=0x7f080121;

    public static int divDelete=0x7f080122;

    public static int divDetail=0x7f080123;

    public static int divDosis1=0x7f080124;

    public static int divDosis2=0x7f080125;

    public static int divEksotika=0x7f080126;

    public static int divEstetikaSolutions=0x7f080127;

    public static int divFilePreview=0x7f080128;

    public static int divFilter=0x7f080129;

    public static int divFooter=0x7f08012a;

    public static int divGallery=0x7f08012b;

    public static int divHeader=0x7f08012c;

    public static int divHeaderLogin=0x7f08012d;

    public static int divHeaderNoLogin=0x7f08012e;

    public static int divHighlighted=0x7f08012f;

    public static int divHighlightedBuy=0x7f080130;

    public static int divHighlightedClose=0x7f080131;

    public static int divImage=0x7f080132;

    public static int divImgDownload=0x7f080133;

    public static int divInfoDetil=0x7f080134;

    public static int divItem=0x7f080135;

    public static int divJawaban=0x7f080136;

    public static int divKirim=0x7f080137;

    public static int divKonsultasiUlang=0x7f080138;

    public static int divLater=0x7f080139;

    public static int divLine=0x7f08013a;

    public static int divLineLogin=0x7f08013b;

    public static int divLineVoucher=0x7f08013c;

    public static int divList=0x7f08013d;

    public static int divLoadingOverlay=0x7f08013e;

    public static int divLoggedIn=0x7f08013f;

    public static int divLoggedOut=0x7f080140;

    public static int divLogin=0x7f080141;

    public static int divLoginButtons=0x7f080142;

    public static int divMR=0x7f080143;

    public static int divMap=0x7f080144;

    public static int divMenstrualCycle=0x7f080145;

    public static int divMenu=0x7f080146;

    public static int divMnCart=0x7f080147;

    public static int divMnChatConsult=0x7f080148;

    public static int divMnLogin=0x7f080149;

    public static int divMnOrders=0x7f08014a;

    public static int divMnPhotoConsult=0x7f08014b;

    public static int divMnToken=0x7f08014c;

    public static int divMnVideoConsult=0x7f08014d;

    public static int divMsg=0x7f08014e;

    public static int divNegativeAction=0x7f08014f;

    public static int divNews=0x7f080150;

    public static int divNewsContainer=0x7f080151;

    public static int divNoData=0x7f080152;

    public static int divNotice=0x7f080153;

    public static int divOK=0x7f080154;

    public static int divOrderBeranda=0x7f080155;

    public static int divOrderItem1=0x7f080156;

    public static int divOrderItem2=0x7f080157;

    public static int divOrderItems=0x7f080158;

    public static int divPassword=0x7f080159;

    public static int divPaymentCC=0x7f08015a;

    public static int divPaymentDoku=0x7f08015b;

    public static int divPaymentMandiriClickPay=0x7f08015c;

    public static int divPaymentSummary=0x7f08015d;

    public static int divPaymentVAMinimarket=0x7f08015e;

    public static int divPhotoConsult=0x7f08015f;

    public static int divPhotoConsultation=0x7f080160;

    public static int divPositiveAction=0x7f080161;

    public static int divPregnantStatus=0x7f080162;

    public static int divProceed=0x7f080163;

    public static int divProcess=0x7f080164;

    public static int divProduct=0x7f080165;

    public static int divProducts=0x7f080166;

    public static int divProduk=0x7f080167;

    public static int divProgressBar=0x7f080168;

    public static int divPromo=0x7f080169;

    public static int divPromoCoupon=0x7f08016a;

    public static int divPromoNews=0x7f08016b;

    public static int divQty=0x7f08016c;

    public static int divReadMore=0x7f08016d;

    public static int divRefresh=0x7f08016e;

    public static int divResep=0x7f08016f;

    public static int divResepContainer=0x7f080170;

    public static int divRincianProduk=0x7f080171;

    public static int divRiwayat=0x7f080172;

    public static int divRoot=0x7f080173;

    public static int divSchedule=0x7f080174;

    public static int divScrollableContent=0x7f080175;

    public static int divScrollerArticleCategory=0x7f080176;

    public static int divScrollerBranch=0x7f080177;

    public static int divScrollerProdCtg=0x7f080178;

    public static int divScrollerServiceCategory=0x7f080179;

    public static int divSearch=0x7f08017a;

    public static int divSearchBox=0x7f08017b;

    public static int divSeparator=0x7f08017c;

    public static int divServiceCategory=0x7f08017d;

    public static int divServiceGroup=0x7f08017e;

    public static int divShare=0x7f08017f;

    public static int divShareFb=0x7f080180;

    public static int divShareIG=0x7f080181;

    public static int divShareTiktok=0x7f080182;

    public static int divShareTwitter=0x7f080183;

    public static int divShareWA=0x7f080184;

    public static int divStatusResep=0x7f080185;

    public static int divTestimoniNull=0x7f080186;

    public static int divTestimonial=0x7f080187;

    public static int divTestingTada=0x7f080188;

    public static int divTitle=0x7f080189;

    public static int divToCart=0x7f08018a;

    public static int divTypingLayout=0x7f08018b;

    public static int divVideoCall=0x7f08018c;

    public static int divVideoConsult=0x7f08018d;

    public static int divVideoConsultation=0x7f08018e;

    public static int divVideos=0x7f08018f;

    public static int divVideosContainer=0x7f080190;

    public static int divWA=0x7f080191;

    public static int divWaiting=0x7f080192;

    public static int drawer_layout=0x7f080199;

    public static int etAlamat=0x7f0801a9;

    public static int etCatatan=0x7f0801aa;

    public static int etChatBox=0x7f0801ab;

    public static int etConfirmPassword=0x7f0801ac;

    public static int etEmail=0x7f0801ad;

    public static int etKodePos=0x7f0801ae;

    public static int etMR=0x7f0801af;

    public static int etMessage=0x7f0801b0;

    public static int etNama=0x7f0801b1;

    public static int etNamaLengkap=0x7f0801b2;

    public static int etName=0x7f0801b3;

    public static int etPassword=0x7f0801b4;

    public static int etPasswordNew=0x7f0801b5;

    public static int etPasswordNewConfirm=0x7f0801b6;

    public static int etPasswordOld=0x7f0801b7;

    public static int etPesan=0x7f0801b8;

    public static int etPhone=0x7f0801b9;

    public static int etPonsel=0x7f0801ba;

    public static int etPrefixNegara=0x7f0801bb;

    public static int etProfession=0x7f0801bc;

    public static int etPromo=0x7f0801bd;

    public static int etSubjek=0x7f0801be;

    public static int filePreview=0x7f0801c3;

    public static int frameContainer=0x7f0801d2;

    public static int grid_item_image=0x7f0801de;

    public static int horizontalScroll=0x7f0801e7;

    public static int imgFoto=0x7f0801ef;

    public static int imgNext=0x7f0801f0;

    public static int imgNextProduct=0x7f0801f1;

    public static int imgPrev=0x7f0801f2;

    public static int imgPrevProduct=0x7f0801f3;

    public static int info=0x7f0801f5;

    public static int ivAccount=0x7f0801fb;

    public static int ivActive=0x7f0801fc;

    public static int ivArrow=0x7f0801fd;

    public static int ivArrowBottom=0x7f0801fe;

    public static int ivArrowLeft=0x7f0801ff;

    public static int ivArrowRight=0x7f080200;

    public static int ivArticleImg=0x7f080201;

    public static int ivAttach=0x7f080202;

    public static int ivAvatar=0x7f080203;

    public static int ivBack=0x7f080204;

    public static int ivBottomNavHome=0x7f080205;

    public static int ivBottomNavMore=0x7f080206;

    public static int ivBottomNavProducts=0x7f080207;

    public static int ivBottomNavPromo=0x7f080208;

    public static int ivBottomNavServices=0x7f080209;

    public static int ivBranch=0x7f08020a;

    public static int ivCart=0x7f08020b;

    public static int ivChat=0x7f08020c;

    public static int ivCheck=0x7f08020d;

    public static int ivClear=0x7f08020e;

    public static int ivClearToolbar=0x7f08020f;

    public static int ivClose=0x7f080210;

    public static int ivConsultationPhotoFront=0x7f080211;

    public static int ivConsultationPhotoLeft=0x7f080212;

    public static int ivConsultationPhotoRight=0x7f080213;

    public static int ivConsultationType=0x7f080214;

    public static int ivDokter=0x7f080215;

    public static int ivDotNotifikasi=0x7f080216;

    public static int ivDownload=0x7f080217;

    public static int ivEstetikaSolution=0x7f080218;

    public static int ivGallery=0x7f080219;

    public static int ivGambar=0x7f08021a;

    public static int ivHighlighted=0x7f08021b;

    public static int ivIcon=0x7f08021c;

    public static int ivImageFile=0x7f08021d;

    public static int ivImg=0x7f08021e;

    public static int ivImg1=0x7f08021f;

    public static int ivImg2=0x7f080220;

    public static int ivImgDownload=0x7f080221;

    public static int ivInformation=0x7f080222;

    public static int ivKanan=0x7f080223;

    public static int ivKiri=0x7f080224;

    public static int ivLogout=0x7f080225;

    public static int ivMenu=0x7f080226;

    public static int ivMnAbout=0x7f080227;

    public static int ivMnArticles=0x7f080228;

    public static int ivMnBranches=0x7f080229;

    public static int ivMnContact=0x7f08022a;

    public static int ivMnDokter=0x7f08022b;

    public static int ivMnHome=0x7f08022c;

    public static int ivMnLogin=0x7f08022d;

    public static int ivMnProducts=0x7f08022e;

    public static int ivMnPromo=0x7f08022f;

    public static int ivMnServices=0x7f080230;

    public static int ivMnTC=0x7f080231;

    public static int ivMnVoucher=0x7f080232;

    public static int ivMsg=0x7f080233;

    public static int ivMsgAlreadyRead=0x7f080234;

    public static int ivMsgProfile=0x7f080235;

    public static int ivNext=0x7f080236;

    public static int ivPhoto=0x7f080237;

    public static int ivPost=0x7f080238;

    public static int ivProdImg=0x7f080239;

    public static int ivProduk=0x7f08023a;

    public static int ivProdukMin=0x7f08023b;

    public static int ivProdukPlus=0x7f08023c;

    public static int ivProfile=0x7f08023d;

    public static int ivPromo=0x7f08023e;

    public static int ivPromoCaption=0x7f08023f;

    public static int ivRemoveFile=0x7f080240;

    public static int ivRight=0x7f080241;

    public static int ivRiwayat=0x7f080242;

    public static int ivSchedule=0x7f080243;

    public static int ivSearch=0x7f080244;

    public static int ivSelectFile=0x7f080245;

    public static int ivSend=0x7f080246;

    public static int ivService=0x7f080247;

    public static int ivServiceGroupImg=0x7f080248;

    public static int ivServiceGroupImgDots=0x7f080249;

    public static int ivServiceImg=0x7f08024a;

    public static int ivStatusResep=0x7f08024b;

    public static int ivTerhubungDenganDokter=0x7f08024c;

    public static int ivTimer=0x7f08024d;

    public static int ivTombol=0x7f08024e;

    public static int ivTreatment=0x7f08024f;

    public static int ivVideo=0x7f080250;

    public static int ivWajahDepan=0x7f080251;

    public static int ivWajahKanan=0x7f080252;

    public static int ivWajahKiri=0x7f080253;

    public static int ivWajahLain=0x7f080254;

    public static int iv_image=0x7f080255;

    public static int labelEstimasiHarga=0x7f080258;

    public static int labelTop=0x7f080259;

    public static int labelTotalHarga=0x7f08025a;

    public static int layout_chatbox=0x7f08025e;

    public static int line=0x7f080263;

    public static int listRowVideo=0x7f080268;

    public static int listview_background_shape=0x7f08026a;

    public static int loadingOverlay=0x7f08026b;

    public static int main_background=0x7f08026e;

    public static int menu_main_home=0x7f080288;

    public static int menu_main_product=0x7f080289;

    public static int menu_main_profile=0x7f08028a;

    public static int menu_main_promo=0x7f08028b;

    public static int menu_main_service=0x7f08028c;

    public static int mnActiveSession=0x7f080291;

    public static int mnAll=0x7f080292;

    public static int mnBelumDiterima=0x7f080293;

    public static int mnCamera=0x7f080294;

    public static int mnDalamPengiriman=0x7f080295;

    public static int mnDibatalkan=0x7f080296;

    public static int mnExpired=0x7f080297;

    public static int mnFinished=0x7f080298;

    public static int mnGallery=0x7f080299;

    public static int mnMenungguPembayaran=0x7f08029a;

    public static int mnMyAccount=0x7f08029b;

    public static int mnMyToken=0x7f08029c;

    public static int mnProsesPengiriman=0x7f08029d;

    public static int mnRejected=0x7f08029e;

    public static int mnSelesaiPembayaran=0x7f08029f;

    public static int mnSignOut=0x7f0802a0;

    public static int mnTelahDiterima=0x7f0802a1;

    public static int mnTerkirim=0x7f0802a2;

    public static int mnWaiting=0x7f0802a3;

    public static int mnWaitingSession=0x7f0802a4;

    public static int mr_toolbar=0x7f0802ac;

    public static int nav_view=0x7f0802c5;

    public static int note01=0x7f0802d3;

    public static int note02=0x7f0802d4;

    public static int otp_view=0x7f0802e9;

    public static int pagerProduct=0x7f0802ef;

    public static int pb=0x7f0802f8;

    public static int pbCart=0x7f0802f9;

    public static int pbChangeValue=0x7f0802fa;

    public static int pbConsultation=0x7f0802fb;

    public static int pbDownload=0x7f0802fc;

    public static int pbLoading=0x7f0802fd;

    public static int pbPrdCtg=0x7f0802fe;

    public static int pbRegister=0x7f0802ff;

    public static int pbSend=0x7f080300;

    public static int pbToolbar=0x7f080301;

    public static int popup=0x7f080305;

    public static int progress=0x7f080309;

    public static int progressBar=0x7f08030a;

    public static int progress_bar=0x7f08030b;

    public static int publisher_container=0x7f08030e;

    public static int questGroup=0x7f08030f;

    public static int root=0x7f08031b;

    public static int rv=0x7f08031e;

    public static int rvArticle=0x7f08031f;

    public static int rvCart=0x7f080320;

    public static int rvConsultation=0x7f080321;

    public static int rvEstetika=0x7f080322;

    public static int rvFAQ=0x7f080323;

    public static int rvImages=0x7f080324;

    public static int rvMenu=0x7f080325;

    public static int rvMoreList=0x7f080326;

    public static int rvOrder=0x7f080327;

    public static int rvPost=0x7f080328;

    public static int rvProduct=0x7f080329;

    public static int rvProductList=0x7f08032a;

    public static int rvProdukRekomendasi=0x7f08032b;

    public static int rvPromo=0x7f08032c;

    public static int rvService=0x7f08032d;

    public static int rvServiceAll=0x7f08032e;

    public static int rvTestimony=0x7f08032f;

    public static int scroll=0x7f080335;

    public static int serviceContainer=0x7f080347;

    public static int sliderInfo=0x7f08034f;

    public static int spnCabang=0x7f080359;

    public static int spnDokter=0x7f08035a;

    public static int spnKota=0x7f08035b;

    public static int spnProvinsi=0x7f08035c;

    public static int subscriber_container=0x7f08036f;

    public static int svContainer=0x7f080370;

    public static int swipeRefresh=0x7f080371;

    public static int tabLayout=0x7f080372;

    public static int tabPengiriman=0x7f080374;

    public static int text1=0x7f080383;

    public static int text2=0x7f080384;

    public static int text3=0x7f080385;

    public static int tlProduct=0x7f080398;

    public static int toolbar=0x7f08039a;

    public static int tvAbout=0x7f0803a9;

    public static int tvAddToCart=0x7f0803aa;

    public static int tvAddress=0x7f0803ab;

    public static int tvAlergiObatKulit=0x7f0803ac;

    public static int tvAlergiObatOral=0x7f0803ad;

    public static int tvAlreadyInCart=0x7f0803ae;

    public static int tvAmount=0x7f0803af;

    public static int tvAppVersion=0x7f0803b0;

    public static int tvArticleCategoryID=0x7f0803b1;

    public static int tvArticleCategoryName=0x7f0803b2;

    public static int tvArticleContent=0x7f0803b3;

    public static int tvArticleDate=0x7f0803b4;

    public static int tvArticleTitle=0x7f0803b5;

    public static int tvArticleType=0x7f0803b6;

    public static int tvBack=0x7f0803b7;

    public static int tvBottomNavHome=0x7f0803b8;

    public static int tvBottomNavMore=0x7f0803b9;

    public static int tvBottomNavProducts=0x7f0803ba;

    public static int tvBottomNavPromo=0x7f0803bb;

    public static int tvBottomNavServices=0x7f0803bc;

    public static int tvBtnSebelumnya=0x7f0803bd;

    public static int tvBtnSelanjutnya=0x7f0803be;

    public static int tvCabang=0x7f0803bf;

    public static int tvCaptionBiayaKonsultasi=0x7f0803c0;

    public static int tvCaraPakai=0x7f0803c1;

    public static int tvCatatan=0x7f0803c2;

    public static int tvCatatanDokter=0x7f0803c3;

    public static int tvCategory=0x7f0803c4;

    public static int tvChatDate=0x7f0803c5;

    public static int tvChatEnd=0x7f0803c6;

    public static int tvChatStart=0x7f0803c7;

    public static int tvCheckout=0x7f0803c8;

    public static int tvConsultationDate=0x7f0803c9;

    public static int tvConsultationHour=0x7f0803ca;

    public static int tvConsultationInfo=0x7f0803cb;

    public static int tvConsultationStatus=0x7f0803cc;

    public static int tvConsultationType=0x7f0803cd;

    public static int tvContent=0x7f0803ce;

    public static int tvCount=0x7f0803cf;

    public static int tvCounter=0x7f0803d0;

    public static int tvCoupon=0x7f0803d1;

    public static int tvDOB=0x7f0803d2;

    public static int tvDaftar=0x7f0803d3;

    public static int tvDataCity=0x7f0803d4;

    public static int tvDataProvince=0x7f0803d5;

    public static int tvDate=0x7f0803d6;

    public static int tvDay=0x7f0803d7;

    public static int tvDescEstetika=0x7f0803d8;

    public static int tvDescription=0x7f0803d9;

    public static int tvDeskripsi=0x7f0803da;

    public static int tvDiscount=0x7f0803db;

    public static int tvDiskon=0x7f0803dc;

    public static int tvDiskonPromo=0x7f0803dd;

    public static int tvDokter=0x7f0803de;

    public static int tvDosis=0x7f0803df;

    public static int tvDosis1=0x7f0803e0;

    public static int tvDosis1Harga=0x7f0803e1;

    public static int tvDosis1Netto=0x7f0803e2;

    public static int tvDosis1Ukuran=0x7f0803e3;

    public static int tvDosis2=0x7f0803e4;

    public static int tvDosis2Harga=0x7f0803e5;

    public static int tvDosis2Netto=0x7f0803e6;

    public static int tvDosis2Ukuran=0x7f0803e7;

    public static int tvEmail=0x7f0803e8;

    public static int tvEstimasiHarga=0x7f0803e9;

    public static int tvFax=0x7f0803ea;

    public static int tvFileName=0x7f0803eb;

    public static int tvFileSize=0x7f0803ec;

    public static int tvFlagPrefixNegara=0x7f0803ed;

    public static int tvFlek=0x7f0803ee;

    public static int tvForgotPassword=0x7f0803ef;

    public static int tvFunc=0x7f0803f0;

    public static int tvGrandTotal=0x7f0803f1;

    public static int tvHamil=0x7f0803f2;

    public static int tvHarga=0x7f0803f3;

    public static int tvHarga1=0x7f0803f4;

    public static int tvHarga2=0x7f0803f5;

    public static int tvHeaderCaption=0x7f0803f6;

    public static int tvHeaderDescription=0x7f0803f7;

    public static int tvHighlightedDescription=0x7f0803f8;

    public static int tvHighlightedPrice=0x7f0803f9;

    public static int tvHighlightedTitle=0x7f0803fa;

    public static int tvInfo=0x7f0803fb;

    public static int tvJabatan=0x7f0803fc;

    public static int tvJamKonsultasi=0x7f0803fd;

    public static int tvJawaban=0x7f0803fe;

    public static int tvJenisKulit=0x7f0803ff;

    public static int tvJenkel=0x7f080400;

    public static int tvJerawat=0x7f080401;

    public static int tvJmlProduk=0x7f080402;

    public static int tvJmlhToken=0x7f080403;

    public static int tvJudul=0x7f080404;

    public static int tvJumat=0x7f080405;

    public static int tvKamis=0x7f080406;

    public static int tvKategori=0x7f080407;

    public static int tvKeluhan=0x7f080408;

    public static int tvKeranjang=0x7f080409;

    public static int tvKodeKonsultasi=0x7f08040a;

    public static int tvKonten=0x7f08040b;

    public static int tvLabelAlamatKirim=0x7f08040c;

    public static int tvLabelCatatan=0x7f08040d;

    public static int tvLabelCatatanMandatory=0x7f08040e;

    public static int tvLihatSemua=0x7f08040f;

    public static int tvLoading=0x7f080410;

    public static int tvLogin=0x7f080411;

    public static int tvMaag=0x7f080412;

    public static int tvMaps=0x7f080413;

    public static int tvMenstruasi=0x7f080414;

    public static int tvMenu=0x7f080415;

    public static int tvMetodePengiriman=0x7f080416;

    public static int tvMinTransaction=0x7f080417;

    public static int tvMinggu=0x7f080418;

    public static int tvMnAbout=0x7f080419;

    public static int tvMnArticles=0x7f08041a;

    public static int tvMnBranches=0x7f08041b;

    public static int tvMnCart=0x7f08041c;

    public static int tvMnChatConsult=0x7f08041d;

    public static int tvMnContact=0x7f08041e;

    public static int tvMnDokter=0x7f08041f;

    public static int tvMnHome=0x7f080420;

    public static int tvMnLogin=0x7f080421;

    public static int tvMnOrders=0x7f080422;

    public static int tvMnPhotoConsult=0x7f080423;

    public static int tvMnProducts=0x7f080424;

    public static int tvMnPromo=0x7f080425;

    public static int tvMnServices=0x7f080426;

    public static int tvMnTC=0x7f080427;

    public static int tvMnToken=0x7f080428;

    public static int tvMnVideoConsult=0x7f080429;

    public static int tvMnVoucher=0x7f08042a;

    public static int tvMsgBody=0x7f08042b;

    public static int tvMsgName=0x7f08042c;

    public static int tvMsgTime=0x7f08042d;

    public static int tvNama=0x7f08042e;

    public static int tvNama1=0x7f08042f;

    public static int tvNama2=0x7f080430;

    public static int tvName=0x7f080431;

    public static int tvNegativeAction=0x7f080432;

    public static int tvNote=0x7f080433;

    public static int tvNotice=0x7f080434;

    public static int tvOngkosKirim=0x7f080435;

    public static int tvOrderCode=0x7f080436;

    public static int tvOrderDate=0x7f080437;

    public static int tvOrderNo=0x7f080438;

    public static int tvOrderStatus=0x7f080439;

    public static int tvOrderTotal=0x7f08043a;

    public static int tvPekerjaan=0x7f08043b;

    public static int tvPeriodeEnd=0x7f08043c;

    public static int tvPeriodeStart=0x7f08043d;

    public static int tvPertanyaan=0x7f08043e;

    public static int tvPesanError=0x7f08043f;

    public static int tvPhone=0x7f080440;

    public static int tvPositiveAction=0x7f080441;

    public static int tvPostalCode=0x7f080442;

    public static int tvProceed=0x7f080443;

    public static int tvProcess=0x7f080444;

    public static int tvProdName=0x7f080445;

    public static int tvProductCategoryID=0x7f080446;

    public static int tvProductCategoryName=0x7f080447;

    public static int tvProductDesc=0x7f080448;

    public static int tvProductTitle=0x7f080449;

    public static int tvProdukDeskripsi=0x7f08044a;

    public static int tvProdukDosis=0x7f08044b;

    public static int tvProdukLainnya=0x7f08044c;

    public static int tvProdukNama=0x7f08044d;

    public static int tvProdukName=0x7f08044e;

    public static int tvProdukQty=0x7f08044f;

    public static int tvProdukTotal=0x7f080450;

    public static int tvProgress=0x7f080451;

    public static int tvPromoCaption=0x7f080452;

    public static int tvPromoCoupon=0x7f080453;

    public static int tvPromoNews=0x7f080454;

    public static int tvPromoTitle=0x7f080455;

    public static int tvQtyXPrice=0x7f080456;

    public static int tvQtyXPrice1=0x7f080457;

    public static int tvQtyXPrice2=0x7f080458;

    public static int tvRM=0x7f080459;

    public static int tvRabu=0x7f08045a;

    public static int tvReadMore=0x7f08045b;

    public static int tvRecomended=0x7f08045c;

    public static int tvRecommended=0x7f08045d;

    public static int tvRemaining=0x7f08045e;

    public static int tvResepTdkTersedia=0x7f08045f;

    public static int tvSabtu=0x7f080460;

    public static int tvSchedule=0x7f080461;

    public static int tvSearch=0x7f080462;

    public static int tvSearchToolbar=0x7f080463;

    public static int tvSelasa=0x7f080464;

    public static int tvSenin=0x7f080465;

    public static int tvServiceCategoryID=0x7f080466;

    public static int tvServiceCategoryName=0x7f080467;

    public static int tvServiceDesc=0x7f080468;

    public static int tvServiceGroupDesc=0x7f080469;

    public static int tvServiceGroupTitle=0x7f08046a;

    public static int tvServiceTitle=0x7f08046b;

    public static int tvShippingCost=0x7f08046c;

    public static int tvShowPassword=0x7f08046d;

    public static int tvShowPasswordConfirm=0x7f08046e;

    public static int tvShowPasswordNew=0x7f08046f;

    public static int tvShowPasswordNewConfirm=0x7f080470;

    public static int tvShowPasswordOld=0x7f080471;

    public static int tvSisaToken=0x7f080472;

    public static int tvState=0x7f080473;

    public static int tvStatusResep=0x7f080474;

    public static int tvSubtotal=0x7f080475;

    public static int tvSwitchJenisPromo=0x7f080476;

    public static int tvSwitchJenisPromoLabel=0x7f080477;

    public static int tvTC=0x7f080478;

    public static int tvTanggal=0x7f080479;

    public static int tvTanggalLahir=0x7f08047a;

    public static int tvTerhubungDengan=0x7f08047b;

    public static int tvTerhubungDenganDokter=0x7f08047c;

    public static int tvTestOrderHistory=0x7f08047d;

    public static int tvTesti=0x7f08047e;

    public static int tvText=0x7f08047f;

    public static int tvTglKonsultasi=0x7f080480;

    public static int tvTimeout=0x7f080481;

    public static int tvTimer=0x7f080482;

    public static int tvTitle=0x7f080483;

    public static int tvTitleEksotika=0x7f080484;

    public static int tvTitleEstetika=0x7f080485;

    public static int tvTitleProduct=0x7f080486;

    public static int tvTnC=0x7f080487;

    public static int tvTokenDibayar=0x7f080488;

    public static int tvTotal=0x7f080489;

    public static int tvTotalHarga=0x7f08048a;

    public static int tvTotalHarga01=0x7f08048b;

    public static int tvTotalHarga02=0x7f08048c;

    public static int tvTreatment=0x7f08048d;

    public static int tvUserEmail=0x7f08048e;

    public static int tvUserName=0x7f08048f;

    public static int tvVideoTitle=0x7f080490;

    public static int tvWA=0x7f080491;

    public static int tvWithArrowBottom=0x7f080492;

    public static int tv_caption=0x7f080493;

    public static int tv_desc=0x7f080494;

    public static int tv_nama=0x7f080495;

    public static int tv_resend_code=0x7f080496;

    public static int tv_reset=0x7f080497;

    public static int webView=0x7f0804a5;

    public static int webview_tada=0x7f0804a6;

    public static int wvPaymentDoku=0x7f0804ad;

    public static int wvVideo=0x7f0804ae;

    private id() {}
  }

  public static final class layout {
    public static int activity_activation=0x7f0b001c;

    public static int activity_chat_v2=0x7f0b001d;

    public static int activity_chat_v2_finished=0x7f0b001e;

    public static int activity_chat_v2_request_consultation=0x7f0b001f;

    public static int activity_consultation_photo=0x7f0b0020;

    public static int activity_consultation_video_v2_call=0x7f0b0021;

    public static int activity_daftar=0x7f0b0022;

    public static int activity_empty=0x7f0b0023;

    public static int activity_image_zoom=0x7f0b0024;

    public static int activity_input_phone_v2=0x7f0b0025;

    public static int activity_login=0x7f0b0026;

    public static int activity_main=0x7f0b0027;

    public static int activity_main_v2=0x7f0b0028;

    public static int activity_main_v2_=0x7f0b0029;

    public static int activity_payment_doku_web_v2=0x7f0b002a;

    public static int activity_splash=0x7f0b002b;

    public static int activity_update_password=0x7f0b002c;

    public static int activity_update_profile=0x7f0b002d;

    public static int activity_verify_otp_v2=0x7f0b002e;

    public static int app_bar_main=0x7f0b002f;

    public static int bottom_navigation_v2=0x7f0b0030;

    public static int bottomsheet_chat_attention=0x7f0b0031;

    public static int bottomsheet_consultation_chat_active=0x7f0b0032;

    public static int bottomsheet_consultation_payment=0x7f0b0033;

    public static int bottomsheet_need_prescription=0x7f0b0034;

    public static int bottomsheet_product_highlight=0x7f0b0035;

    public static int content_main=0x7f0b003d;

    public static int dialog_after_consultation=0x7f0b004e;

    public static int dialog_branches_gallery=0x7f0b004f;

    public static int dialog_chat_end=0x7f0b0050;

    public static int dialog_chat_request_unanswered_v2=0x7f0b0051;

    public static int dialog_choose_consultation=0x7f0b0052;

    public static int dialog_confirmation=0x7f0b0053;

    public static int dialog_picture_source=0x7f0b0054;

    public static int dialog_reminder_cart=0x7f0b0055;

    public static int dialog_reminder_login=0x7f0b0056;

    public static int dialog_share_content=0x7f0b0057;

    public static int fragment_about_v2=0x7f0b0059;

    public static int fragment_article_v2=0x7f0b005a;

    public static int fragment_article_v2_detail=0x7f0b005b;

    public static int fragment_branches_v2=0x7f0b005c;

    public static int fragment_cart_list_v2=0x7f0b005d;

    public static int fragment_checkout_v2=0x7f0b005e;

    public static int fragment_checkout_v2_delivery_address=0x7f0b005f;

    public static int fragment_checkout_v2_delivery_branch=0x7f0b0060;

    public static int fragment_checkout_v2_promo_bottomsheet=0x7f0b0061;

    public static int fragment_consultation_chat_v2=0x7f0b0062;

    public static int fragment_consultation_chat_v2_detail=0x7f0b0063;

    public static int fragment_consultation_photo_questionnaire=0x7f0b0064;

    public static int fragment_consultation_photo_questionnaire_photo=0x7f0b0065;

    public static int fragment_consultation_photo_v2=0x7f0b0066;

    public static int fragment_consultation_photo_v2_detail=0x7f0b0067;

    public static int fragment_consultation_video_v2=0x7f0b0068;

    public static int fragment_consultation_video_v2_detail=0x7f0b0069;

    public static int fragment_consultation_video_v2_new=0x7f0b006a;

    public static int fragment_contact_us_v2=0x7f0b006b;

    public static int fragment_dokter_v2=0x7f0b006c;

    public static int fragment_faq_v2=0x7f0b006d;

    public static int fragment_home=0x7f0b006e;

    public static int fragment_home_v2=0x7f0b006f;

    public static int fragment_image_branch=0x7f0b0070;

    public static int fragment_more=0x7f0b0071;

    public static int fragment_orders_v2=0x7f0b0072;

    public static int fragment_orders_v2_detail=0x7f0b0073;

    public static int fragment_payment_v2=0x7f0b0074;

    public static int fragment_product_detail_v2=0x7f0b0075;

    public static int fragment_products_eksotika_series_v2=0x7f0b0076;

    public static int fragment_products_list=0x7f0b0077;

    public static int fragment_products_list_v2=0x7f0b0078;

    public static int fragment_profile_v2=0x7f0b0079;

    public static int fragment_promo_v2=0x7f0b007a;

    public static int fragment_promo_v2_coupon_detail=0x7f0b007b;

    public static int fragment_promo_v2_news_detail=0x7f0b007c;

    public static int fragment_service_all=0x7f0b007d;

    public static int fragment_service_estetika=0x7f0b007e;

    public static int fragment_service_treatment_detail=0x7f0b007f;

    public static int fragment_service_v2=0x7f0b0080;

    public static int fragment_service_v2_detail=0x7f0b0081;

    public static int fragment_tada_v2=0x7f0b0082;

    public static int fragment_terms_condition_v2=0x7f0b0083;

    public static int fragment_testimoni=0x7f0b0084;

    public static int fragment_token_v2=0x7f0b0085;

    public static int grid_row_branch_gallery=0x7f0b0086;

    public static int grid_row_product=0x7f0b0087;

    public static int item_message_received_alt=0x7f0b008b;

    public static int item_message_received_v2=0x7f0b008c;

    public static int item_message_sent_alt=0x7f0b008d;

    public static int item_message_sent_v2=0x7f0b008e;

    public static int list_row_article_category_v2=0x7f0b008f;

    public static int list_row_article_v2=0x7f0b0090;

    public static int list_row_article_v2_home=0x7f0b0091;

    public static int list_row_branch_image=0x7f0b0092;

    public static int list_row_cart_v2=0x7f0b0093;

    public static int list_row_consultation_chat_v2=0x7f0b0094;

    public static int list_row_consultation_photo_v2=0x7f0b0095;

    public static int list_row_consultation_video_booking=0x7f0b0096;

    public static int list_row_consultation_video_booking_content=0x7f0b0097;

    public static int list_row_consultation_video_schedule=0x7f0b0098;

    public static int list_row_consultation_video_v2=0x7f0b0099;

    public static int list_row_coupon_v2=0x7f0b009a;

    public static int list_row_dokter=0x7f0b009b;

    public static int list_row_estetika_solution=0x7f0b009c;

    public static int list_row_faq=0x7f0b009d;

    public static int list_row_home_menu=0x7f0b009e;

    public static int list_row_image_slider=0x7f0b009f;

    public static int list_row_load=0x7f0b00a0;

    public static int list_row_menu_more=0x7f0b00a1;

    public static int list_row_news_article_v2=0x7f0b00a2;

    public static int list_row_order_v2_=0x7f0b00a3;

    public static int list_row_order_v2_items=0x7f0b00a4;

    public static int list_row_other_treatment=0x7f0b00a5;

    public static int list_row_product_category=0x7f0b00a6;

    public static int list_row_product_list_v2=0x7f0b00a7;

    public static int list_row_product_recommended=0x7f0b00a8;

    public static int list_row_promo_v2=0x7f0b00a9;

    public static int list_row_resep_obat=0x7f0b00aa;

    public static int list_row_rincian_belanja_checkout=0x7f0b00ab;

    public static int list_row_search_result=0x7f0b00ac;

    public static int list_row_service_category=0x7f0b00ad;

    public static int list_row_service_category_v2=0x7f0b00ae;

    public static int list_row_service_treatment=0x7f0b00af;

    public static int list_row_service_v2=0x7f0b00b0;

    public static int list_row_testimony=0x7f0b00b1;

    public static int list_row_tim_dokter=0x7f0b00b2;

    public static int list_row_token=0x7f0b00b3;

    public static int list_row_video=0x7f0b00b4;

    public static int panel_message_area=0x7f0b00fd;

    public static int popup_attach=0x7f0b00fe;

    public static int popup_custom_img_src=0x7f0b00ff;

    public static int simple_dropdown_item_2line=0x7f0b0106;

    public static int tab_text=0x7f0b010b;

    public static int toolbar=0x7f0b010c;

    public static int toolbar_v2=0x7f0b010d;

    private layout() {}
  }

  public static final class menu {
    public static int menu_main=0x7f0d0000;

    public static int popup_account=0x7f0d0001;

    public static int popup_filter_chat=0x7f0d0002;

    public static int popup_filter_photo=0x7f0d0003;

    public static int popup_filter_video=0x7f0d0004;

    public static int popup_img_src=0x7f0d0005;

    public static int popup_order=0x7f0d0006;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0e0000;

    private mipmap() {}
  }

  public static final class string {
    public static int action_settings=0x7f11001b;

    public static int android_client_id_debug=0x7f11001c;

    public static int android_client_id_release=0x7f11001d;

    public static int app_name=0x7f11001f;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f110032;

    public static int default_web_client_id=0x7f11005c;

    public static int desc_chat_active=0x7f11005d;

    public static int desc_chat_consultation=0x7f11005e;

    public static int desc_consultation=0x7f11005f;

    public static int desc_home=0x7f110060;

    public static int desc_home_consultation=0x7f110061;

    public static int desc_home_estetikasolution=0x7f110062;

    public static int desc_need_prescription=0x7f110063;

    public static int desc_photo_consultation=0x7f110064;

    public static int desc_video_consultation=0x7f110065;

    public static int dokter_deskripsi=0x7f110066;

    public static int facebook_app_id=0x7f11006c;

    public static int facebook_client_token=0x7f11006d;

    public static int fb_login_protocol_scheme=0x7f11006e;

    public static int firebase_database_url=0x7f110070;

    public static int forgot_password_desc=0x7f110071;

    public static int forgot_password_header=0x7f110072;

    public static int gcm_defaultSenderId=0x7f110073;

    public static int google_api_key=0x7f110074;

    public static int google_app_id=0x7f110075;

    public static int google_crash_reporting_api_key=0x7f110076;

    public static int google_storage_bucket=0x7f110077;

    public static int keterangan_photo_consultation=0x7f11007b;

    public static int login_desc=0x7f11007c;

    public static int login_header=0x7f11007d;

    public static int lupa_kata_sandi=0x7f11007e;

    public static int pemilihan_alamat_provinsi_ambil_di_cabang_akan_diproses_setiap_hari_senin_sabtu_kecuali_hari_libur_n_npemesanan_yang_selesai_pembayaran_sbelum_pukul_12_00_wib_dapat_diproses_di_hari_yang_sama=0x7f1100e9;

    public static int project_id=0x7f1100ea;

    public static int rationale_ask_again=0x7f1100ec;

    public static int rationale_video_app=0x7f1100ed;

    public static int register_desc=0x7f1100ee;

    public static int register_terms=0x7f1100ef;

    public static int syarat_ketentuan=0x7f1100f7;

    public static int tc_consultation=0x7f1100f8;

    public static int title_home_news_articles=0x7f1100f9;

    public static int title_settings_dialog=0x7f1100fa;

    public static int web_client_id=0x7f110143;

    private string() {}
  }

  public static final class style {
    public static int AppTheme=0x7f12000e;

    public static int AppTheme_AppBarOverlay=0x7f12000f;

    public static int AppTheme_NoActionBar=0x7f120010;

    public static int AppTheme_PopupOverlay=0x7f120011;

    public static int CustomAlertDialog=0x7f120129;

    public static int CustomTabText09=0x7f12012a;

    public static int CustomTabText10=0x7f12012b;

    public static int ToolbarStyle=0x7f120308;

    public static int popupAnimation=0x7f120495;

    private style() {}
  }

  public static final class styleable {
    public static int StickyScrollView_stuckShadowDrawable=0x00000000;

    public static int StickyScrollView_stuckShadowHeight=0x00000001;

    public static int[] StickyScrollView={
      0x7f0303f4, 0x7f0303f5
    };

    private styleable() {}
  }

  public static final class xml {
    public static int filepaths=0x7f140001;

    public static int network_security_config=0x7f140002;

    private xml() {}
  }
}
