-- 产品与计划书服务的表结构，启动时创建（已存在则跳过）

CREATE TABLE IF NOT EXISTS insurance_company (
  id INT AUTO_INCREMENT PRIMARY KEY,
  company_code VARCHAR(64),
  short_name VARCHAR(128),
  company_name VARCHAR(255),
  group_code CHAR(1),
  KEY idx_company_code (company_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS product (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  company_code VARCHAR(64),
  sales_code VARCHAR(64),
  product_code VARCHAR(128),
  product_name VARCHAR(255),
  link VARCHAR(512),
  unit VARCHAR(64),
  min_begin VARCHAR(64),
  max_begin VARCHAR(64),
  multi_insurer INT,
  hesitate_day INT,
  pay_type VARCHAR(64),
  pay_num INT,
  wn_flag INT,
  creator VARCHAR(64),
  modifier VARCHAR(64),
  add_time DATETIME,
  edite_time DATETIME,
  sys_flag INT,
  need_pay INT,
  attatch INT,
  version INT,
  cal_type INT,
  allow_appoint_beneficiary INT,
  max_beneficiary_num INT,
  holder_exempt_flag INT,
  dock_type INT,
  ext_ins_code INT,
  KEY idx_company_code (company_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS product_type (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT,
  product_type INT,
  KEY idx_product_id (product_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS product_clause (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT,
  clause_name VARCHAR(255),
  clause_url VARCHAR(512),
  KEY idx_product_id (product_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS product_option (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT,
  option_code VARCHAR(64),
  option_name VARCHAR(128),
  option_value VARCHAR(128),
  value_name VARCHAR(128),
  is_show INT,
  option_type INT,
  sys_flag INT,
  bind_price_list INT,
  match_type INT,
  KEY idx_product_option (product_id, option_code, option_value)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS product_property (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT,
  group_code VARCHAR(64),
  prop_code VARCHAR(64),
  prop_name VARCHAR(128),
  prop_value TEXT,
  KEY idx_product_property (product_id, group_code, prop_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ins_product_property_area (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT,
  property_id BIGINT,
  group_code VARCHAR(64),
  prop_code VARCHAR(64),
  yes_area_code TEXT,
  ban_area_code TEXT,
  constraint_option VARCHAR(255),
  KEY idx_product_id (product_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS product_limit_rules (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT,
  group_code VARCHAR(64),
  control_type INT,
  option_code VARCHAR(64),
  option_value TEXT,
  option_control VARCHAR(64),
  option_value_symbol VARCHAR(64),
  limited_object INT,
  limited_option_type VARCHAR(64),
  limited_sales_code VARCHAR(64),
  limited_option_code VARCHAR(64),
  limited_option_value TEXT,
  limited_option_symbol VARCHAR(64),
  limited_option_operator VARCHAR(64),
  limited_option_operator_value VARCHAR(64),
  orders INT,
  show_type INT,
  deleted_id BIGINT,
  limited_allow_option_value TEXT,
  KEY idx_product_id (product_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS product_scheme (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT,
  scheme_code VARCHAR(64),
  scheme_name VARCHAR(128),
  price BIGINT,
  dynamic_price BIGINT,
  dynamic_price_point DOUBLE,
  dynamic_amount_point DOUBLE,
  price_section VARCHAR(255),
  order_num INT,
  is_default INT,
  sys_flag INT,
  max_amounts BIGINT,
  KEY idx_product_id (product_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS product_scheme_option (
  scheme_id BIGINT NOT NULL,
  option_id BIGINT NOT NULL,
  PRIMARY KEY (scheme_id, option_id),
  KEY idx_option_id (option_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ins_product_risk (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT,
  order_num INT,
  risk_code VARCHAR(64),
  risk_desc TEXT,
  risk_sub_desc TEXT,
  risk_desc_detail TEXT,
  amounts TEXT,
  is_main INT,
  risk_type INT,
  risk_disease_code VARCHAR(64),
  sys_flag INT,
  type_code INT,
  KEY idx_product_id (product_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS risk_show_limit_rules (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT,
  start_age INT,
  end_age INT,
  pay_done INT,
  amounts VARCHAR(1024),
  risk_type INT,
  order_no INT,
  KEY idx_product_id (product_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ins_product_benefit_value (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  ins_dur VARCHAR(32),
  sex INT,
  pay_dur INT,
  get_year INT,
  age INT,
  py INT,
  rate DOUBLE,
  sg_benefit DOUBLE,
  bm_benefit DOUBLE,
  code VARCHAR(64),
  rates TEXT,
  product_id INT,
  KEY idx_product_id (product_id, age, sex, pay_dur)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ins_product_benefit_formula (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ins_product_benefit_value_coefficient_option (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tb_xt_ryz_zhu_rate (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tb_ins_rate (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  ins_dur VARCHAR(32),
  sex INT,
  pay_dur INT,
  get_year INT,
  age INT,
  py INT,
  rate DOUBLE,
  product_id INT,
  plan_code VARCHAR(64),
  KEY idx_product_id (product_id, age, sex)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tb_ins_disease (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  parent_id INT,
  product_id BIGINT,
  KEY idx_parent_id (parent_id),
  KEY idx_product_id (product_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ins_goods (
  id INT AUTO_INCREMENT PRIMARY KEY,
  goods_code VARCHAR(64),
  goods_name VARCHAR(255),
  thumb_img VARCHAR(512),
  goods_min_price VARCHAR(64),
  security_age_str VARCHAR(64),
  sale_contition INT,
  max_commission_point VARCHAR(64),
  features TEXT,
  add_time DATETIME,
  edite_time DATETIME,
  is_del INT DEFAULT 0,
  `order` INT,
  product_id BIGINT,
  company_code VARCHAR(64),
  security_period_str VARCHAR(64),
  show_price_str VARCHAR(64),
  top_img VARCHAR(512),
  is_sale INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ins_goods_product (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  goods_id INT,
  product_id BIGINT,
  KEY idx_goods_id (goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tb_plan_default (
  id INT AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT,
  default_value TEXT,
  KEY idx_product_id (product_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tb_project (
  id INT AUTO_INCREMENT PRIMARY KEY,
  project_id VARCHAR(64),
  project_name VARCHAR(255),
  total_price DOUBLE,
  product_num INT,
  person_num INT,
  send_msg VARCHAR(1024),
  show_type INT,
  topic_id INT,
  create_id VARCHAR(64),
  create_time DATETIME,
  UNIQUE KEY uk_project_id (project_id),
  KEY idx_create_id (create_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tb_project_person (
  id INT AUTO_INCREMENT PRIMARY KEY,
  project_id VARCHAR(64),
  security_name VARCHAR(128),
  security_age VARCHAR(32),
  security_sex VARCHAR(8),
  security_birthday VARCHAR(32),
  holder_name VARCHAR(128),
  security_age_holder VARCHAR(32),
  security_sex_holder VARCHAR(8),
  create_id VARCHAR(64),
  create_time DATETIME,
  update_time DATETIME,
  KEY idx_project_id (project_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tb_project_person_holder (
  id INT AUTO_INCREMENT PRIMARY KEY,
  person_id INT,
  goods_id INT,
  holder_name VARCHAR(128),
  holder_age VARCHAR(32),
  holder_sex VARCHAR(8),
  holder_birthday VARCHAR(32),
  security_holder_status VARCHAR(32),
  create_id VARCHAR(64),
  create_date DATETIME,
  update_id VARCHAR(64),
  update_date DATETIME,
  UNIQUE KEY uk_person_goods (person_id, goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tb_plan (
  id INT AUTO_INCREMENT PRIMARY KEY,
  plan_id VARCHAR(64),
  goods_id BIGINT,
  total_price DOUBLE,
  create_time DATETIME,
  create_id VARCHAR(64),
  UNIQUE KEY uk_plan_id (plan_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tb_plan_person (
  id INT AUTO_INCREMENT PRIMARY KEY,
  plan_id VARCHAR(64),
  person_id INT,
  KEY idx_plan_id (plan_id),
  KEY idx_person_id (person_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tb_plan_detail (
  id INT AUTO_INCREMENT PRIMARY KEY,
  plan_id VARCHAR(64),
  product_name VARCHAR(255),
  insur_duration VARCHAR(32),
  amount DOUBLE,
  pay_dur VARCHAR(32),
  premium DOUBLE,
  product_id BIGINT,
  type INT,
  param_data TEXT,
  product_type INT,
  UNIQUE KEY uk_plan_product (plan_id, product_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tb_project_topic (
  id INT AUTO_INCREMENT PRIMARY KEY,
  thumb_img VARCHAR(512),
  topic_img VARCHAR(512),
  template VARCHAR(255),
  title_rgb VARCHAR(32),
  title_margin_top INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
